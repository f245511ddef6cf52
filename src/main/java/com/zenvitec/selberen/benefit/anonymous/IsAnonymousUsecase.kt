package com.zenvitec.selberen.benefit.anonymous

/**
 * Tells whether the user uses the SDK anonymously (without a sign-in of their own); the login
 * action factories require a login exactly then.
 */
interface IsAnonymousUsecase {
    fun execute(): Boolean
}
