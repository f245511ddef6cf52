// Stand-in for the Google Mobile Ads SDK (not served by any registry): the empty seed of its list builders.
package com.google.android.gms.internal.ads;

public final class SG extends Uu {
    public static final Uu j = new SG();
}
