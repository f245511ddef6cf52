package com.zenvitec.selberen.benefit.presentation.login

/**
 * Told when the user is logged in and the flow may go on.
 */
interface OnLoggedInListener {
    fun onLoggedIn()
}
