package com.zenvitec.permission.internal.eventbus

import com.zenvitec.permission.PermissionResult

/** Posted on RxBus by the permission screens when they finish. */
internal class PermissionCompleteEvent(val permissionResultList: List<PermissionResult>)
