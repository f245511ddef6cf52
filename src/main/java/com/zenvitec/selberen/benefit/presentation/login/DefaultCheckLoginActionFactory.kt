/*
 * Used when no login is required: with ignores its context and unit and returns this same factory,
 * and every action just continues.
 */
package com.zenvitec.selberen.benefit.presentation.login

import android.content.Context

class DefaultCheckLoginActionFactory : CheckLoginActionFactory {
    override fun with(context: Context, unitId: String): CheckLoginActionFactory {
        return this
    }

    override fun getCheckLoginAction(onLoggedInListener: OnLoggedInListener): CheckLoginAction {
        return CheckLoginContinuator(onLoggedInListener)
    }
}
