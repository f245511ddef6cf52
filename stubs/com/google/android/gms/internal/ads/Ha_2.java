package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's internal crash reporter (not served by any registry):
 * it reports nothing, it only writes the exception to the Android log.
 */
public final class Ha_2 {
    private static final Ha_2 INSTANCE = new Ha_2();

    public static Ha_2 a(Context context) {
        return INSTANCE;
    }

    public void b(String tag, Throwable t) {
        android.util.Log.w("Ha_2", tag, t);
    }
}
