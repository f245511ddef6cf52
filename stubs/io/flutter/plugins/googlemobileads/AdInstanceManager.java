package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.ResponseInfo;

/** Stand-in for the google_mobile_ads plugin's ad registry (the plugin is not served). */
public class AdInstanceManager {
    public void onAdLoaded(int adId, ResponseInfo responseInfo) {
    }
}
