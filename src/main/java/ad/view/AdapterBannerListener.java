/*
 * Bridges one ad adapter's callbacks to the requesting result object and to the AdMediator that
 * started the load. requestAd stores the mediator as loader, registers this object as the
 * adapter's log listener and issues the request typed by adapterType. With type 0 the result is a
 * BannerAdView, whose adListener hears load, click, impression, mute, size, meta and start-error
 * events before the mediator. With other types the null-checked handlers skip the view listener,
 * and every forward to the mediator is skipped while loader is null.
 */
package ad.view;

import android.view.View;

import com.naver.gfpsdk.GfpError;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.AdAdapter;
import app.adapter.AdapterListener;
import app.adapter.BannerAdAdapter;
import app.adapter.BannerAdMutableParam;
import app.adapter.NativeAdAdapter;
import app.adapter.NativeAdMutableParam;
import app.adapter.NativeAdapterListener;
import app.adapter.NativeSimpleAdAdapter;
import app.adapter.NativeSimpleAdMutableParam;
import app.adapter.NativeSimpleAd;
import app.adapter.SimpleAdapterListener;
import io.sentry.config.a_2;
import mediation.AdMediator;
import diagnostics.Diagnostics;
import mediation.AdapterBaseListener;
import ads2.NamedAdEvent;
import cleanup.NativeDataParser;

public final class AdapterBannerListener extends AdapterBaseListener
        implements AdapterListener, NativeAdapterListener, SimpleAdapterListener {

    /**
     * 0 selects the banner path, 1 the native path and any other value the native-simple path;
     * requestAd, destroy and several handlers branch on it.
     */
    public final int adapterType;

    /**
     * requestAd casts this to the mutable param class that matches adapterType, so it must be of
     * that class or the cast throws.
     */
    public final Object adRequest;
    /**
     * The object that results are delivered through: a BannerAdView for type 0, or the
     * SimpleAdResult or AdResponseHolder expected by the two native load callbacks.
     */
    public final AdResult adView;
    public AdapterBannerListener(AdAdapter adAdapter, Object adRequest, AdResult adView, int adapterType) {
        super(adAdapter);

        this.adapterType = adapterType;
        this.adRequest = adRequest;
        this.adView = adView;
    }

    /**
     * Attaches the rendered view to the banner and records its size, then notifies the view
     * listener and then the mediator. The size is set first so that a listener calling
     * getBannerAdSize sees the new value. The cast assumes adView is a BannerAdView whatever
     * adapterType is.
     */
    @Override
    public void onAdLoaded(View adView, AdSize2 size) {
        NativeDataParser.release(adView);

        BannerAdView bannerView = (BannerAdView) this.adView;

        bannerView.addView(adView);
        AtomicInteger logCounter = Diagnostics.counter;
        a_2.m("r", "successToLoad", new Object[0]);

        bannerView.bannerAdSize = size;

        AdViewListener adViewListener = bannerView.adListener;
        if (adViewListener != null) {
            adViewListener.onAdLoaded(bannerView);
        }

        if (loader != null) {
            loader.onAdLoaded(bannerView);
        }
    }

    /**
     * Load failures go only to the mediator; unlike onStartError, the view's listener is not
     * called here.
     */
    @Override
    public void onLoadError(GfpError error) {
        if (loader != null) {
            loader.onError(error);
        }
    }

    @Override
    public void onAdMuted() {
        // For non-banner types bannerView stays null, so only the mediator hears about the mute.
        BannerAdView bannerView = adapterType == 0 ? (BannerAdView) this.adView : null;
        AtomicInteger logCounter = Diagnostics.counter;
        a_2.m("r", "adMuted", new Object[0]);

        AdViewListener adViewListener = bannerView != null ? bannerView.adListener : null;
        if (adViewListener != null) {
            adViewListener.onAdMuted(bannerView);
        }

        if (loader != null) {
            loader.onAdMuted();
        }
    }

    @Override
    public void onStartError(GfpError error) {
        BannerAdView bannerView = adapterType == 0 ? (BannerAdView) this.adView : null;
        // The three values fill the format's placeholders in order; error must be non-null because
        // they are read before anyone is notified.
        Object[] args = {error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage()};
        AtomicInteger logCounter = Diagnostics.counter;
        a_2.P("r", "adError: code[%d] subCode[%s] message[%s]", args);

        AdViewListener adViewListener = bannerView != null ? bannerView.adListener : null;
        if (adViewListener != null) {
            adViewListener.onError(bannerView, error);
        }

        if (loader != null) {
            loader.onError(error);
        }
    }

    /**
     * Dismiss and close both end up in the mediator's onAdHidden.
     */
    public void onAdDismissed() {
        if (loader != null) {
            loader.onAdHidden();
        }
    }

    public void onAdClosed() {
        if (loader != null) {
            loader.onAdHidden();
        }
    }

    /**
     * Casts adView to BannerAdView unconditionally, then hands the same tracker map first to the
     * view listener and then to the mediator.
     */
    @Override
    public void onAdMetaChanged(Map trackerData) {
        BannerAdView bannerView = (BannerAdView) this.adView;
        AtomicInteger logCounter = Diagnostics.counter;
        a_2.m("r", "adMetaChanged", new Object[0]);

        AdViewListener adViewListener = bannerView.adListener;
        if (adViewListener != null) {
            adViewListener.onAdMetaChanged(bannerView, trackerData);
        }
        if (loader != null) {
            loader.onAdMetaChanged(trackerData);
        }
    }

    /**
     * For banners, the base cleanup runs first and then the views added in onAdLoaded are removed
     * from the banner; other types run only the base cleanup.
     */
    @Override
    public void destroy() {
        switch (adapterType) {
            case 0:
                super.destroy();
                BannerAdView bannerAdView = (BannerAdView) adView;
                bannerAdView.removeAllViews();
                break;
            default:
                super.destroy();
                break;
        }
    }

    /**
     * Callbacks can reach a mediator only after this runs, because this is where loader is
     * assigned. Each branch registers this object as the log listener before requesting. The casts
     * throw ClassCastException if adapter or adRequest does not match adapterType.
     */
    @Override
    public final void requestAd(AdMediator loader) {
        switch (adapterType) {
            case 0:
                this.loader = loader;

                AdAdapter bannerAdapter = adapter;
                bannerAdapter.setAdapterLogListener(this);
                ((BannerAdAdapter) bannerAdapter).requestAd((BannerAdMutableParam) adRequest, this);
                break;
            case 1:
                this.loader = loader;

                AdAdapter nativeAdapter = adapter;
                nativeAdapter.setAdapterLogListener(this);
                ((NativeAdAdapter) nativeAdapter).requestAd((NativeAdMutableParam) adRequest, this);
                break;
            default:
                this.loader = loader;

                AdAdapter nativeSimpleAdapter = adapter;
                nativeSimpleAdapter.setAdapterLogListener(this);
                ((NativeSimpleAdAdapter) nativeSimpleAdapter).requestAd((NativeSimpleAdMutableParam) adRequest, this);
                break;
        }
    }

    @Override
    public void onAdClicked() {
        BannerAdView bannerView = adapterType == 0 ? (BannerAdView) this.adView : null;
        AtomicInteger logCounter = Diagnostics.counter;
        a_2.m("r", "adClicked", new Object[0]);

        AdViewListener adViewListener = bannerView != null ? bannerView.adListener : null;
        if (adViewListener != null) {
            adViewListener.onAdClicked(bannerView);
        }

        if (loader != null) {
            loader.onAdClicked();
        }
    }

    /**
     * Routed like onAdClicked: the view listener is told only for banners, then the mediator's
     * onAdImpressed is called.
     */
    @Override
    public void onAdImpression() {
        BannerAdView bannerView = adapterType == 0 ? (BannerAdView) this.adView : null;
        AtomicInteger logCounter = Diagnostics.counter;
        a_2.m("r", "adImpression", new Object[0]);

        AdViewListener adViewListener = bannerView != null ? bannerView.adListener : null;
        if (adViewListener != null) {
            adViewListener.onAdImpression(bannerView);
        }

        if (loader != null) {
            loader.onAdImpressed();
        }
    }

    /**
     * Updates bannerAdSize before notifying, so onAdSizeChanged listeners read the new size from
     * the view; the mediator receives the size object directly.
     */
    @Override
    public void onAdSizeChanged(AdSize2 size) {
        BannerAdView bannerView = (BannerAdView) this.adView;
        AtomicInteger logCounter = Diagnostics.counter;
        a_2.m("r", "adSizeChanged", new Object[0]);

        bannerView.bannerAdSize = size;

        AdViewListener adViewListener = bannerView.adListener;
        if (adViewListener != null) {
            adViewListener.onAdSizeChanged(bannerView);
        }

        if (loader != null) {
            loader.onAdSizeChanged(size);
        }
    }

    /**
     * This and the forwarders below go straight to the mediator, with no logging and no view
     * listener call.
     */
    public void onAdClickEvent() {
        if (loader != null) {
            loader.onAdClicked();
        }
    }

    public void onAdClickTracked() {
        if (loader != null) {
            loader.onAdClicked();
        }
    }

    public void onAdShown() {
        if (loader != null) {
            loader.onAdImpressed();
        }
    }

    public void onAdRendered() {
        if (loader != null) {
            loader.onAdMuted();
        }
    }

    public void onFailure(GfpError error) {
        if (loader != null) {
            loader.onError(error);
        }
    }

    public void onAdHiddenEvent() {
        if (loader != null) {
            loader.onAdHidden();
        }
    }

    public void onAdImpressionEvent() {
        if (loader != null) {
            loader.onAdImpressed();
        }
    }

    public void onAdRenderFinished() {
        if (loader != null) {
            loader.onAdMuted();
        }
    }

    /**
     * All three branches forward the event the same way, so the result does not depend on
     * adapterType.
     */
    @Override
    public final void onAdEvent(NamedAdEvent event) {
        switch (adapterType) {
            case 0:
                if (loader != null) {
                    loader.onAdEvent(event);
                }
                break;
            case 1:
                if (loader != null) {
                    loader.onAdEvent(event);
                }
                break;
            default:
                if (loader != null) {
                    loader.onAdEvent(event);
                }
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        // Requires the result object to be a SimpleAdResult; it is passed to the mediator as the
        // loaded ad.
        SimpleAdResult nativeAdEvent = (SimpleAdResult) adView;

        if (loader != null) {
            loader.onAdLoaded(nativeAdEvent);
        }
    }

    /**
     * Stores the adapter's response on the holder before notifying the mediator, so the holder
     * already carries it when the mediator's onAdLoaded runs.
     */
    @Override
    public void onAdLoaded(NativeSimpleAd adResponse) {
        AdResponseHolder nativeAdResponseHolder = (AdResponseHolder) adView;
        nativeAdResponseHolder.adResponse = adResponse;

        if (loader != null) {
            loader.onAdLoaded(nativeAdResponseHolder);
        }
    }
}
