package com.zenvitec.selberen.benefit.event

/** Posted on RxBus when the user profile was set to another user or cleared. */
class SessionChangedEvent
