/*
 * Requests the notification permission and reports the outcome as a Single. Permissions that need
 * no request resolve at once as GRANTED. Otherwise an activity is launched, and the Single waits
 * for the first PermissionCompleteEvent posted on RxBus. The activity starts when the method is
 * called, not when the Single is subscribed.
 */
package com.zenvitec.permission

import android.Manifest
import android.content.Context

import com.zenvitec.lib.rxbus.RxBus
import com.zenvitec.permission.internal.PermissionActivity
import com.zenvitec.permission.internal.PermissionForwardSettingsActivity
import com.zenvitec.permission.internal.PermissionMapper
import com.zenvitec.permission.internal.data.model.Permission
import com.zenvitec.permission.internal.eventbus.PermissionCompleteEvent

import io.reactivex.Single

class BuzzPermission {
    private val permissionMapper = PermissionMapper()

    fun requestNotificationPermissionIfNeeded(context: Context): Single<GrantStatus> {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        return requestSinglePermission(context, permission).flatMap { Single.just(it.grantStatus) }
    }

    fun startSettingsActivityForNotification(context: Context): Single<GrantStatus> {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        return checkPermission(context, permission).flatMap { Single.just(it.grantStatus) }
    }

    private fun checkPermission(context: Context, permission: String): Single<PermissionResult> {
        // When no request is needed, the settings screen is never opened.
        return if (!permissionMapper.map(permission).isNeedToRequestPermission(context)) {
            Single.just(PermissionResult(permission, GrantStatus.GRANTED))
        } else {
            awaitSettingsResult(context, permission)
        }
    }

    /**
     * Takes the first entry of the merged list, which for a single input is that permission's
     * result, either pre-granted or from the event.
     */
    private fun requestSinglePermission(context: Context, permission: String): Single<PermissionResult> = requestPermissions(context, listOf(permission)).flatMap { list -> Single.just(list.first()) }

    private fun awaitSettingsResult(context: Context, permission: String): Single<PermissionResult> {
        PermissionForwardSettingsActivity.getIntent(context, permission)
            .also { context.startActivity(it) }

        // Resolves with the first entry of the first PermissionCompleteEvent to arrive, whichever
        // permission that event concerns.
        return RxBus.register(PermissionCompleteEvent::class.java)
            .map { it.permissionResultList.first() }
            .firstOrError()
    }

    private fun requestPermissions(
        context: Context,
        manifestPermissionList: List<String>
    ): Single<List<PermissionResult>> {
        val permissionList = mutableListOf<Permission>()
        val permissionResultList = mutableListOf<PermissionResult>()

        // Splits the permissions: those still needing a request go to permissionList, and the rest
        // are recorded as GRANTED straight away.
        permissionMapper.map(manifestPermissionList).forEach { permission ->
            if (permission.isNeedToRequestPermission(context)) {
                permissionList.add(permission)
            } else {
                permissionResultList.add(
                    PermissionResult(
                        permission = permission.manifestPermission,
                        grantStatus = GrantStatus.GRANTED
                    )
                )
            }
        }

        return requestAndCollect(context, permissionList, permissionResultList)
    }

    private fun requestAndCollect(
        context: Context,
        permissionList: List<Permission>,
        permissionResultList: List<PermissionResult>
    ): Single<List<PermissionResult>> {
        // With nothing to request, no activity starts and the already-granted results are
        // returned; an empty input yields an empty list.
        if (permissionList.isEmpty()) {
            return Single.just(permissionResultList)
        }

        PermissionActivity.getIntent(
            context,
            permissionList.map { it.manifestPermission }.toTypedArray()
        ).also { context.startActivity(it) }

        // Event results come first, then the pre-granted ones. For [A, B] with A already granted,
        // the activity asks only for B, and the result is [B's result, A GRANTED].
        return RxBus.register(PermissionCompleteEvent::class.java)
            .map { it.permissionResultList + permissionResultList }
            .firstOrError()
    }
}
