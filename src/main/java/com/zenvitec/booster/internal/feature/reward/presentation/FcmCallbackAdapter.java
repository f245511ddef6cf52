package com.zenvitec.booster.internal.feature.reward.presentation;

import kotlin.jvm.functions.Function2;

// Holds one captured value and serves as either a two-argument function or an action.
public final class FcmCallbackAdapter implements Zc.a_2, Zc.c_2 {
    /**
     * run() needs a String here and h() needs a Function2. The wrong type throws
     * ClassCastException.
     */
    public final Object value;

    @Override
    public final void run() {
        FCMNotificationHandler.runWithMessage((String) value);
    }

    @Override
    public final Object h(Object arg1, Object arg2) {
        return FCMNotificationHandler.applyBiFunction((Function2) value, arg1, arg2);
    }

    public FcmCallbackAdapter(Object arg1) {
        super();
        this.value = arg1;
    }
}
