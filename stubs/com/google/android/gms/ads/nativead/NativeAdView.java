package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK's native ad view (play-services-ads is not served). */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
