// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry).
package com.kakao.adfit.ads.na;

/** The SDK's native-ad load notifier (an obfuscated class of the SDK). */
public final class a_2 {
    public static final a_2 b = new a_2();

    /** Tells the listener about a finished load; the stand-in loads nothing. */
    public void b(AdFitNativeAdLoader.AdLoadListener listener) {
    }
}
