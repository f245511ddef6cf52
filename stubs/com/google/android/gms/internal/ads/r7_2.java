// Stand-in for the Google Mobile Ads SDK (not served by any registry): a factory of the track infos of one track group (its copy of ExoPlayer's track selector).
package com.google.android.gms.internal.ads;

public interface r7_2<T> {
    zv d(int rendererIndex, Ya_2 group, int[] support);
}
