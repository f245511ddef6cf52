package com.zenvitec.sdk

/** Hears what became of ZenvitecSdk.setUserProfile. */
interface ZenvitecSetUserProfileListener {
    enum class ErrorType {
        /** No user key was given. */
        INVALID_USER_KEY,

        /** The session could not be opened. */
        SESSION_FAILED,
    }

    /** The session is open: the SDK can be used. */
    fun onSessionReady()

    fun onFailure(errorType: ErrorType)

    /** The user was set. */
    fun loggedIn()

    /** The user set before was replaced. */
    fun loggedOut()
}
