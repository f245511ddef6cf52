// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): ads
// "load" on the main thread into plain views with placeholder content; an ad mediated to NAM (a NAM
// binder set) is the in-tree ad SDK's native simple ad of the placement's ad unit.
package com.igaworks.ssp.part.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ad.view.AdCallInfo;
import ad.view.AdListener;
import ad.view.AdRequestConfig2;
import ad.view.AdSize2;
import ad.view.AdUnitConfig;
import ad.view.UnifiedAdRequester;
import ads2.AdProviderRegistry;
import api.UnifiedAdApi;
import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder;
import com.igaworks.ssp.part.nativead.binder.NAMViewBinder;
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener;
import com.igaworks.ssp.part.nativead.listener.NativeAdEventCallbackListener;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdView;
import java.util.Map;

/** A native ad view: loadAd fills the views its binder names with placeholder content. */
public class AdPopcornSSPNativeAd extends FrameLayout {
    private String placementId;
    private AdPopcornSSPViewBinder viewBinder;
    private NAMViewBinder namViewBinder;
    private INativeAdEventCallbackListener listener;
    private NativeAdEventCallbackListener eventListener;
    private int requests;
    private boolean destroyed;

    public AdPopcornSSPNativeAd(Context context) {
        super(context);
    }

    public AdPopcornSSPNativeAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setGalroFenSSPViewBinder(AdPopcornSSPViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /** The ad then renders into the binder's container, a GfpNativeSimpleAdView. */
    public void setNamViewBinder(NAMViewBinder namViewBinder) {
        this.namViewBinder = namViewBinder;
    }

    public void setNativeAdEventCallbackListener(INativeAdEventCallbackListener listener) {
        this.listener = listener;
    }

    public void setNativeAdEventCallbackListener(NativeAdEventCallbackListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd() {
        destroyed = false;
        String reqEventId = placementId + "-" + (++requests);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || (listener == null && eventListener == null)) return;
            if (namViewBinder != null && AdPopcornSSP.isInitialized(getContext())) {
                loadNamAd(reqEventId);
                return;
            }
            if (!AdPopcornSSP.isInitialized(getContext()) || viewBinder == null) {
                if (listener != null) listener.onNativeAdLoadFailed(new SSPErrorCode(SSPErrorCode.NOT_INITIALIZED, "not initialized"));
                if (eventListener != null) eventListener.onAdRequestFailed(reqEventId, "not initialized");
                return;
            }
            setText(viewBinder.titleViewId, "Native ad " + placementId);
            setText(viewBinder.descViewId, "Native ad description");
            setText(viewBinder.callToActionId, "Learn more");
            setImage(viewBinder.iconImageViewId, 0xFF7E57C2);
            setImage(viewBinder.mainImageViewId, 0xFF29B6F6);
            View adView = findViewById(viewBinder.nativeAdViewId);
            if (adView != null) adView.setOnClickListener(v -> {
                if (listener != null) listener.onClicked();
                if (eventListener != null) eventListener.onAdClicked();
            });
            if (listener != null) listener.onNativeAdLoadSuccess();
            if (eventListener != null) eventListener.onAdRequestCompleted(reqEventId, "");
        });
    }

    private void loadNamAd(String reqEventId) {
        AdUnitConfig unit = new AdUnitConfig();
        unit.setAdUnitId(placementId);
        UnifiedAdApi api = new UnifiedAdApi(getContext(), new AdRequestConfig2(unit));
        api.setAdProviders(AdProviderRegistry.nativeSimpleAdapters);
        api.setNativeSimpleAdListener(ad -> {
            if (destroyed) return;
            ((GfpNativeSimpleAdView) findViewById(namViewBinder.nativeAdViewId)).setNativeSimpleAd(ad);
            if (eventListener != null) eventListener.onAdRequestCompleted(reqEventId, "");
        });
        api.setAdListener(new AdListener() {
            @Override public void onAdClicked() { if (eventListener != null) eventListener.onAdClicked(); }
            @Override public void onAdImpression() { }
            @Override public void onAdMuted() { }
            @Override public void onAdMetaChanged(Map info) { }
            @Override public void onAdSizeChanged(AdSize2 size) { }
            @Override public void onError(GfpError error, AdCallInfo info) {
                if (!destroyed && eventListener != null) eventListener.onAdRequestFailed(reqEventId, error.getErrorMessage());
            }
        });
        new UnifiedAdRequester(api).request();
    }

    public void destroy() {
        destroyed = true;
    }

    private void setText(int id, String text) {
        TextView view = id == 0 ? null : findViewById(id);
        if (view != null) view.setText(text);
    }

    private void setImage(int id, int color) {
        ImageView view = id == 0 ? null : findViewById(id);
        if (view != null) view.setImageDrawable(new ColorDrawable(color));
    }
}
