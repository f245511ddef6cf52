// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry).
package com.kakao.adfit.ads.media;

public class MediaAdView {
    /** The SDK's posted media-view update (a lambda of the SDK); the stand-in has no view to update. */
    public static void b(MediaAdView view) {
    }
}
