// Stand-in for the Google Mobile Ads SDK (not served by any registry): a flag of the SDK's flag set.
// Without the SDK no flag server sets it, so it holds the value that keeps its feature off.
package com.google.android.gms.internal.ads;

public final class v6_2 {
    public final Object off;

    public v6_2(Object off) {
        this.off = off;
    }
}
