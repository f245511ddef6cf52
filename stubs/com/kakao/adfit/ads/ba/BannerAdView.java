// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry): a
// banner that "loads" on the main thread into a plain view with placeholder content.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.kakao.adfit.ads.AdListener;

public class BannerAdView extends FrameLayout {
    private String clientId;
    private AdListener listener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        destroyed = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("AdFit banner " + clientId);
            banner.setBackgroundColor(Color.rgb(0xFF, 0xE8, 0x12));
            banner.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
