// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): ads
// "load" on the main thread into plain views with placeholder content.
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

import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder;
import com.igaworks.ssp.part.nativead.binder.NAMViewBinder;
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener;
import com.igaworks.ssp.part.nativead.listener.NativeAdEventCallbackListener;

/** A native ad view: loadAd fills the views its binder names with placeholder content. */
public class AdPopcornSSPNativeAd extends FrameLayout {
    private String placementId;
    private AdPopcornSSPViewBinder viewBinder;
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

    /** Rendering into the NAM binder's container comes with the ad SDK's native simple ad (not yet here). */
    public void setNamViewBinder(NAMViewBinder namViewBinder) {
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
