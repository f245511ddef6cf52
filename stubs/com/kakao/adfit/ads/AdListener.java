// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry).
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
