// Stand-in for the Google Mobile Ads SDK (not served by any registry): a native ad view's delegate: its touch and click listener, its assets and view state.
package com.google.android.gms.internal.ads;

import android.view.View;
import java.util.Map;
import org.json.JSONObject;

public interface Yi extends View.OnTouchListener, View.OnClickListener {
    JSONObject zzo();

    JSONObject zzp();

    Map<String, ?> zzm();
}
