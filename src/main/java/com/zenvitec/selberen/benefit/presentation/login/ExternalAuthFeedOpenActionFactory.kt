/*
 * Picks one of three login actions for opening the feed. Anonymous users get the external login
 * starter, and other users get the auth status checker when a config is present. Otherwise the
 * flow continues immediately. with builds a new configured instance holding a weak context and the
 * unit id.
 */
package com.zenvitec.selberen.benefit.presentation.login

import android.content.Context
import com.zenvitec.selberen.benefit.anonymous.IsAnonymousUsecase
import com.zenvitec.selberen.benefit.extauth.presentation.util.ConfigUtil
import java.lang.ref.WeakReference

class ExternalAuthFeedOpenActionFactory(private val isAnonymousUsecase: IsAnonymousUsecase): CheckLoginActionFactory {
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
        // Order matters: the anonymous check wins, so the status checker runs only for
        // non-anonymous users. Both branches need unitId, which is set only through with.
        if (isLoginRequired() && unitId != null) {
            action = CheckLoginExternalAuthStarter(contextRef, unitId!!, onLoggedInListener)
        } else if (isLoginStatusCheckRequired() && unitId != null) {
            action = CheckLoginAuthStatusChecker(contextRef, unitId!!, onLoggedInListener)
        } else {
            action = CheckLoginContinuator(onLoggedInListener)
        }
        return action
    }

    fun isLoginRequired(): Boolean {
        return isAnonymousUsecase.execute()
    }

    fun isLoginStatusCheckRequired(): Boolean {
        return ConfigUtil.getConfig() != null
    }

    override fun with(context: Context, unitId: String): CheckLoginActionFactory {
        return ExternalAuthFeedOpenActionFactory(isAnonymousUsecase).apply {
            storeContext(context)
            storeUnitId(unitId)
        }
    }
}
