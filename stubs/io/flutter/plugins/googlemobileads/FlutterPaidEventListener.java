package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.OnPaidEventListener;

/** Stand-in for the google_mobile_ads plugin's paid-event relay (the plugin is not served). */
public final class FlutterPaidEventListener implements OnPaidEventListener {
    private final AdInstanceManager manager;
    private final FlutterNativeAd ad;

    public FlutterPaidEventListener(AdInstanceManager manager, FlutterNativeAd ad) {
        this.manager = manager;
        this.ad = ad;
    }
}
