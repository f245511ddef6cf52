package com.zenvitec.selberen.benefit.event

/** Posted on RxBus when a session has been opened for the user profile. */
class SessionReadyEvent
