/*
 * Checks at run time whether an external-auth login is still needed. If the weakly held context is
 * alive and the user is logged in, it runs the account revocation check and then notifies the
 * listener. Otherwise it hands off to CheckLoginExternalAuthStarter with the same context, unit
 * and listener.
 */
package com.zenvitec.selberen.benefit.presentation.login

import android.content.Context
import com.zenvitec.selberen.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.lib.BuzzLog
import java.lang.ref.WeakReference

class CheckLoginAuthStatusChecker(
    private val contextRef: WeakReference<Context>?,
    private val unitId: String,
    private val onLoggedInListener: OnLoggedInListener
) : CheckLoginAction {

    override fun execute() {
        BuzzLog.d("CheckLoginAction", "CheckLoginAuthStatusChecker is executed")
        checkAuthStatus()
    }

    private fun checkAuthStatus() {
        // If the context has already been collected, nothing happens and the listener is never
        // called.
        contextRef?.get()?.let { context ->
            BuzzLog.d("CheckLoginAction", "checkAuthStatus")
            val authViewManager = ExternalAuthViewManager(context, unitId)
            if (authViewManager.isLoggedIn()) {
                BuzzLog.d("CheckLoginAction", "checkAuthStatus is loggedIn = true")
                authViewManager.executeAccountRevocationCheck()
                onLoggedInListener.onLoggedIn()
            } else {
                BuzzLog.d("CheckLoginAction", "checkAuthStatus is loggedIn = false")
                CheckLoginExternalAuthStarter(contextRef, unitId, onLoggedInListener).execute()
            }
        }
    }
}
