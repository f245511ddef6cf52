// Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's flags, those the app's code reads.
package com.google.android.gms.internal.ads;

public final class y6_2 {
    /**
     * The adapter version from which an interstitial is shown with its context. Off: no version
     * reaches it, so the interstitial is shown the older way, without the context.
     */
    public static final v6_2 G0 = new v6_2(Integer.MAX_VALUE);
}
