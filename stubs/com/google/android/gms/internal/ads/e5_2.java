// Stand-in for the Google Mobile Ads SDK (not served by any registry): a loader; f holds its poster (an Mr).
package com.google.android.gms.internal.ads;

public final class e5_2 {
    public Object f;
}
