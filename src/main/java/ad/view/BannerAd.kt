package ad.view

import app.adapter.BannerAdMutableParam
import android.content.Context

/**
 * 광고를 표시할 때 사용하는 배너 타입의 AdView입니다.
 *
 * @see BannerAdView
 */
public class BannerAd(context: Context, adParam: AdRequestConfig2) :
    BannerAdView(context, adParam) {

    /**
     * Builds a new param on each call from the current bannerAdOptions, with null as the second
     * argument.
     */
    override fun getMutableParam(): BannerAdMutableParam {
        return BannerAdMutableParam(getBannerAdOptions(), null)
    }
}
