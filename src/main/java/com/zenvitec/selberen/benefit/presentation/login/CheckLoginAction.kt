package com.zenvitec.selberen.benefit.presentation.login

/**
 * One step of the login check that runs before a screen opens (continue at once, check the
 * status, or start the external login).
 */
interface CheckLoginAction {
    fun execute()
}
