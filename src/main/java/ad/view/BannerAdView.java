package ad.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.naver.gfpsdk.GfpBannerAdOptions;

import app.adapter.BannerAdMutableParam;
import mediation.AdMediator;
import mediation.AdapterBaseListener;
import ads2.AdProviderRegistry;

/**
 * Base view for banner ads.
 * */
public abstract class BannerAdView extends RelativeLayout implements BannerAdContainer {

    public long timeoutMillis;
    public AdMediator adLoader;
    public BannerAdOptions bannerAdOptions;
    public AdViewListener adListener;
    public AdRequestConfig2 adParam;
    public AdSize2 bannerAdSize;

    public BannerAdView(Context context, AdRequestConfig2 adRequestConfig) {
        super(context);

        this.adParam = adRequestConfig;
    }

    /**
     * Direct load means there is no loader yet, or the loader is a BannerAdMediator. A view driven
     * by any other loader rejects loadAd and every setter below.
     */
    public final boolean isDirectLoad() {
        return adLoader instanceof BannerAdMediator || adLoader == null;
    }

    public final void loadAd() {
        if (!isDirectLoad()) {
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        }

        // The old size is cleared, so getBannerAdSize returns null until a new ad reports one.
        bannerAdSize = null;

        // The previous loader is destroyed before a new one replaces it.
        if (adLoader != null) {
            adLoader.destroy();
        }

        // The cast requires every concrete subclass to also be a BannerAd; otherwise it throws
        // ClassCastException.
        AdMediator loader = new BannerAdMediator(getContext(), adParam, (BannerAd) this);
        loader.requestAd(AdProviderRegistry.bannerAdapters, getMutableParam());
        // This is assigned only after load() returns, so during that call adLoader still refers to
        // the destroyed previous loader.
        adLoader = loader;
    }

    /**
     * Gets an Banner view AdParam.
     *
     * @return the {@link AdRequestConfig2}
     */
    public AdRequestConfig2 getAdParam() {
        return adParam;
    }

    /**
     * AdSDK 광고 응답한 AdNetwork의 이름을 반환한다.
     *
     * @return 광고를 서빙한 AdNetwork의 이름, 응답 받지 않았을 경우 null<br>
     */
    public String getAdProviderName() {
        if (adLoader == null) {
            return null;
        }
        AdapterBaseListener listener = adLoader.handlerSlot.current;
        // Returns null while no adapter has been chosen.
        return listener == null ? null : listener.adapter.getAdProviderName();
    }

    /**
     * Gets the options for an Banner view.
     *
     * @return the {@link BannerAdOptions}
     */
    public BannerAdOptions getBannerAdOptions() {
        // With no options set, a FIXED size-type default is built once and cached.
        if (bannerAdOptions == null) {
            final GfpBannerAdOptions.Builder builder = new GfpBannerAdOptions.Builder();
            builder.adSizeType = BannerSizeType.FIXED;
            bannerAdOptions = builder.build();
        }
        return bannerAdOptions;
    }

    /**
     * Gets the size of an Banner view
     *
     * @return the {@link AdSize2}
     */
    public AdSize2 getBannerAdSize() {
        return bannerAdSize;
    }

    public abstract BannerAdMutableParam getMutableParam();

    /**
     * AdSDK 광고 응답한 AdNetwork의 정보를 가지고 있는 객체를 반환한다.
     *
     * @return 광고를 서빙한 AdNetwork의 정보를 가지고 있는 객체
     */
    public AdCallInfo getResponseInfo() {
        if (adLoader == null) {
            return null;
        }

        return adLoader.adCallInfo;
    }

    /**
     * Sets the ad listener for an Banner ad view.
     *
     * @param adListener the {@link AdViewListener}
     */
    public void setAdListener(final AdViewListener adListener) {
        if (!isDirectLoad()) {
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        }

        this.adListener = adListener;
    }

    /**
     * Sets the AdParam for an Banner view
     *
     * @param adParam the {@link AdRequestConfig2}
     */
    public void setAdParam(final AdRequestConfig2 adParam) {
        if (!isDirectLoad()) {
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        }

        this.adParam = adParam;
    }

    /**
     * Sets the options for an Banner view.
     *
     * @param bannerAdOptions the {@link BannerAdOptions}
     */
    public void setBannerAdOptions(final BannerAdOptions bannerAdOptions) {
        if (!isDirectLoad()) {
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        }

        this.bannerAdOptions = bannerAdOptions;
    }

    /**
     * Sets the timeout for an Banner ad view.
     *
     * @param timeoutMillis the timeout in milliseconds
     */
    public void setTimeoutMillis(final long timeoutMillis) {
        if (!isDirectLoad()) {
            throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
        }

        // Only stored here; it is read by whatever consumes timeoutMillis.
        this.timeoutMillis = timeoutMillis;
    }
}
