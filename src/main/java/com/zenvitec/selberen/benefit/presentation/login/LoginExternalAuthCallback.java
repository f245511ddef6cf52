/*
 * Wraps one target object so RxJava can use it as a two-argument consumer, a one-argument consumer
 * or an action, each forwarding to a static method of CheckLoginExternalAuthStarter.
 */
package com.zenvitec.selberen.benefit.presentation.login;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function2;

public final class LoginExternalAuthCallback implements BiConsumer, Action, Consumer {
    /**
     * Cast on each call, so only the callback matching the target's runtime type may be invoked;
     * the others throw ClassCastException.
     */
    public final Object target;

    public LoginExternalAuthCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CheckLoginExternalAuthStarter.ClosedObserver.invokeFunction((Function2) this.target, obj, obj2);
    }

    @Override
    public final void accept(Object obj) {
        CheckLoginExternalAuthStarter.dispatch((kotlin.jvm.functions.Function1) this.target, obj);
    }

    @Override
    public final void run() {
        CheckLoginExternalAuthStarter.notifyLoggedIn((CheckLoginExternalAuthStarter) this.target);
    }
}
