package io.flutter.plugins.googlemobileads;

import android.content.Context;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.util.Map;

/**
 * Stand-in for the google_mobile_ads plugin's native ad (the plugin is not served by any
 * registry): the state its load listener reads and fills.
 */
public class FlutterNativeAd {
    public int adId;
    public AdInstanceManager manager;
    public Context context;
    public GoogleMobileAdsPlugin.NativeAdFactory adFactory;
    public Map<String, Object> customOptions;
    public FlutterNativeTemplateStyle nativeTemplateStyle;
    public TemplateView templateView;
    public NativeAdView nativeAdView;
}
