/*
 * Lets the caller continue straight away by calling the listener synchronously, with no login
 * check.
 */
package com.zenvitec.selberen.benefit.presentation.login

import com.zenvitec.lib.BuzzLog

class CheckLoginContinuator(private val onLoggedInListener: OnLoggedInListener) : CheckLoginAction {

    override fun execute() {
        BuzzLog.d("CheckLoginAction", "CheckLoginContinuator is executed")
        onLoggedInListener.onLoggedIn()
    }
}
