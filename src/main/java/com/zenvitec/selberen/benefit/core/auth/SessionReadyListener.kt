package com.zenvitec.selberen.benefit.core.auth

/** Hears whether the session asked for a user profile was opened. */
interface SessionReadyListener {
    fun onSessionReady()

    fun onError(throwable: Throwable)
}
