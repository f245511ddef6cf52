// Stand-in for the FIVE ad-network SDK (com.five_corp.ad; not served by any registry): a custom-layout
// ad "loads" on the main thread into a plain coloured view.
package com.five_corp.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {
    private final String slotId;
    private FiveAdListener listener;
    private FiveAdState state = FiveAdState.NOT_LOADED;

    public FiveAdCustomLayout(Context context, String slotId) {
        super(context);
        this.slotId = slotId;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public FiveAdState getState() {
        return state;
    }

    /** Loads on the main thread's next turn: fails without an initialized SDK or a slot id. */
    public void loadAdAsync() {
        state = FiveAdState.LOADING;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!FiveAd.isInitialized() || slotId == null || slotId.isEmpty()) {
                state = FiveAdState.ERROR;
                if (listener != null) listener.onFiveAdError(this, FiveAd.isInitialized()
                        ? FiveAdListener.ErrorCode.NO_FILL : FiveAdListener.ErrorCode.INTERNAL_ERROR);
                return;
            }
            removeAllViews();
            View creative = new View(getContext());
            creative.setBackgroundColor(Color.rgb(0x26, 0xA6, 0x9A));
            addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, 250));
            setOnClickListener(v -> {
                if (listener != null) listener.onFiveAdClick(this);
            });
            state = FiveAdState.LOADED;
            if (listener != null) listener.onFiveAdLoad(this);
        });
    }
}
