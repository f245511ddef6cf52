package io.flutter.plugins.googlemobileads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.util.Map;

/** Stand-in for the google_mobile_ads plugin (not served): the app's native ad factory type. */
public final class GoogleMobileAdsPlugin {
    private GoogleMobileAdsPlugin() {
    }

    public interface NativeAdFactory {
        NativeAdView createNativeAd(NativeAd nativeAd, Map<String, Object> customOptions);
    }
}
