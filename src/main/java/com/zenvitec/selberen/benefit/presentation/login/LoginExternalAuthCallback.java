package com.zenvitec.selberen.benefit.presentation.login;

import Zc.b_2;
import Zc.f_2;

import kotlin.jvm.functions.Function2;

/**
 * Holds one target of unspecified type, and each callback casts it differently. Only the method
 * matching the constructed target's type can be called; the others throw ClassCastException.
 */
public final class LoginExternalAuthCallback implements b_2, Zc.a_2, f_2 {
    public final Object target;

    public LoginExternalAuthCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void d(Object obj, Object obj2) {
        CheckLoginExternalAuthStarter.ClosedObserver.invokeFunction((Function2) this.target, obj, obj2);
    }

    @Override
    public final void accept(Object obj) {
        CheckLoginExternalAuthStarter.dispatch((Ld.b_2) this.target, obj);
    }

    @Override
    public final void run() {
        CheckLoginExternalAuthStarter.notifyLoggedIn((CheckLoginExternalAuthStarter) this.target);
    }
}
