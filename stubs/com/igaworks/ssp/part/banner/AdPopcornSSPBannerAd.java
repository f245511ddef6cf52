// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): ads
// "load" on the main thread into plain views with placeholder content.
package com.igaworks.ssp.part.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.igaworks.ssp.AdPopcornSSP;
import com.igaworks.ssp.AdSize;
import com.igaworks.ssp.SSPErrorCode;
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener;

public class AdPopcornSSPBannerAd extends FrameLayout {
    private String placementId;
    private IBannerEventCallbackListener listener;
    private boolean displayed;
    private boolean stopped;

    public AdPopcornSSPBannerAd(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Refreshes are not played: one banner per loadAd. */
    public void setRefreshTime(int seconds) {
    }

    public void setBannerEventCallbackListener(IBannerEventCallbackListener listener) {
        this.listener = listener;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    /** Loads on the main thread's next turn, so a listener set right after this call hears it. */
    public void loadAd() {
        stopped = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (stopped) return;
            if (!AdPopcornSSP.isInitialized(getContext())) {
                if (listener != null) listener.OnBannerAdReceiveFailed(new SSPErrorCode(SSPErrorCode.NOT_INITIALIZED, "not initialized"));
                return;
            }
            removeAllViews();
            View creative = new View(getContext());
            creative.setBackgroundColor(Color.rgb(0xFF, 0x70, 0x43));
            addView(creative, new LayoutParams(300, 250));
            setOnClickListener(v -> {
                if (listener != null) listener.OnBannerAdClicked();
            });
            displayed = true;
            if (listener != null) listener.OnBannerAdReceiveSuccess();
        });
    }

    public void stopAd() {
        stopped = true;
        displayed = false;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
