// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native ad view's touch, click and asset calls.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import org.json.JSONObject;

public interface fi {
    void b(MotionEvent event);

    JSONObject zza_5();

    JSONObject zzb_2();

    void zzc();
}
