package ad.view;

/**
 * Hands a loaded banner to the host so it can be shown.
 */
public interface BannerAdViewListener {
    /**
     * 응답 받은 Banner View를 필요한 뷰에 추가
     *
     * @param bannerAdView 응답 받은 Ad View
     */
    void onBannerAdViewLoaded(BannerAd bannerAdView);
}
