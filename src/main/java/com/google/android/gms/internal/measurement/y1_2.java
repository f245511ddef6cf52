package com.google.android.gms.internal.measurement;

import android.content.Context;

import payco.PaycoLanguage;

/** The Payco sign-in's texts in its page language (Korean only, so the app's strings). */
public final class y1_2 {
    private y1_2() {
    }

    public static String j(Context context, PaycoLanguage language, int id) {
        return context.getString(id);
    }
}
