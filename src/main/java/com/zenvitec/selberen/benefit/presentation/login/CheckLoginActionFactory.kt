package com.zenvitec.selberen.benefit.presentation.login

import android.content.Context

/**
 * Picks the CheckLoginAction for a unit; with() gives a factory bound to a context and unit id.
 */
interface CheckLoginActionFactory {
    fun with(context: Context, unitId: String): CheckLoginActionFactory

    fun getCheckLoginAction(onLoggedInListener: OnLoggedInListener): CheckLoginAction
}
