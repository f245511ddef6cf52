package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The Payco sign-in's network statics: the connection check and the "network dialog shown" flag. */
public final class F1_2 {
    /** Set while the network-not-available dialog is shown. */
    public static boolean b;

    private F1_2() {
    }

    /** Fails with IllegalArgumentException (the template filled with the value) when the check is false. */
    public static void j(String template, boolean expression, long value) {
        com.google.common.base.Preconditions.checkArgument(expression, template, value);
    }

    /** Whether the device has a connected network. */
    public static boolean x(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
