package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.library.logger.BuzzLog;
import kotlin.jvm.functions.Function2;

// Holds one captured value and serves as either a two-argument function or an action.
public final class FcmCallbackAdapter implements io.reactivex.functions.Action, io.reactivex.functions.BiFunction {
    /**
     * run() needs a String here and apply() needs a Function2. The wrong type throws
     * ClassCastException.
     */
    public final Object value;

    @Override
    public final void run() {
        BuzzLog.d(FCMNotificationHandler.TAG, "FCM token deleted. userId: " + (String) value);
    }

    @Override
    public final Object apply(Object arg1, Object arg2) {
        return ((Function2) value).invoke(arg1, arg2);
    }

    public FcmCallbackAdapter(Object arg1) {
        super();
        this.value = arg1;
    }
}
