// Stand-in for the Google Mobile Ads SDK (not served by any registry): shows a loaded interstitial.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface PG {
    void e(boolean enabled, Context context, Gg gg) throws zzdgu;
}
