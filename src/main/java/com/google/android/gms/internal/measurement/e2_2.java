package com.google.android.gms.internal.measurement;

import io.flutter.plugin.common.MethodChannel;

/** Statics shared under this name: {@link #a} is the main channel ("joongna.mobile/channel"), set by MainActivity. */
public final class e2_2 {
    public static MethodChannel a;
}
