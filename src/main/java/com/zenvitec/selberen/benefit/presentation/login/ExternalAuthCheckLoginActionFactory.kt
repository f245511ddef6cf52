/*
 * Chooses the login action based on whether the user is anonymous. Anonymous users with a unit get
 * the external login starter; everyone else continues at once. with returns a fresh factory
 * holding the context weakly plus the unit id, leaving the receiver unchanged.
 */
package com.zenvitec.selberen.benefit.presentation.login

import android.content.Context
import com.zenvitec.selberen.benefit.anonymous.IsAnonymousUsecase
import java.lang.ref.WeakReference

class ExternalAuthCheckLoginActionFactory(private val isAnonymousUsecase: IsAnonymousUsecase): CheckLoginActionFactory {
    private var contextRef: WeakReference<Context>? = null
    private var unitId: String? = null

    private fun storeContext(context: Context) {
        contextRef = WeakReference(context)
    }

    private fun storeUnitId(unitId: String) {
        this.unitId = unitId
    }

    override fun getCheckLoginAction(onLoggedInListener: OnLoggedInListener): CheckLoginAction {
        val action: CheckLoginAction
        // Without a prior with call, unitId is null, so the continuator is chosen even for
        // anonymous users.
        if (isLoginRequired() && unitId != null) {
            action = CheckLoginExternalAuthStarter(contextRef, unitId!!, onLoggedInListener)
        } else {
            action = CheckLoginContinuator(onLoggedInListener)
        }
        return action
    }

    fun isLoginRequired(): Boolean {
        return isAnonymousUsecase.execute()
    }

    override fun with(context: Context, unitId: String): CheckLoginActionFactory {
        return ExternalAuthCheckLoginActionFactory(isAnonymousUsecase).apply {
            storeContext(context)
            storeUnitId(unitId)
        }
    }
}
