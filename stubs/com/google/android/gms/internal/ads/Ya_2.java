// Stand-in for the Google Mobile Ads SDK (not served by any registry): a track group (its copy of ExoPlayer's); a is the track count.
package com.google.android.gms.internal.ads;

public final class Ya_2 {
    public final int a;

    public Ya_2(int length) {
        this.a = length;
    }
}
