/*
 * Callbacks for banner ad events. Each one passes the BannerAdContainer that raised it, so a
 * single listener can serve several views, and errors also carry a GfpError.
 */
package ad.view;

import com.naver.gfpsdk.GfpError;

import java.util.Map;

public abstract class AdViewListener {

    public abstract void onAdClicked(BannerAdContainer adView);
    public abstract void onAdImpression(BannerAdContainer adView);
    public abstract void onAdMuted(BannerAdContainer adView);
    public abstract void onAdMetaChanged(BannerAdContainer adView, Map meta);
    public abstract void onAdLoaded(BannerAdContainer adView);

    public abstract void onAdSizeChanged(BannerAdContainer adView);
    public abstract void onError(BannerAdContainer adView, GfpError error);

}
