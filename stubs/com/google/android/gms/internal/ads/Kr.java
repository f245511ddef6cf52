// Stand-in for the Google Mobile Ads SDK (not served by any registry): the task posted for a listener (kind 0 of its merged tasks).
package com.google.android.gms.internal.ads;

public final class Kr {
    public final Hr listener;
    public final int kind;

    public Kr(Hr listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
