// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry).
package com.kakao.adfit.ads.na;

public class AdFitNativeAdLoader {
    public interface AdLoadListener {
    }
}
