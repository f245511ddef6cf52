package ui;

import android.view.View;

import com.pridalio.android.paycologin.widget.TitleMenuView;

/** A click on one area of a TitleMenuView (0 left, 1 center, 2 right), handed to its title click listener. */
public final class AdErrorEvent implements View.OnClickListener {
    public final TitleMenuView titleMenuView;
    public final int area;

    public AdErrorEvent(TitleMenuView titleMenuView, int area) {
        this.titleMenuView = titleMenuView;
        this.area = area;
    }

    @Override
    public void onClick(View view) {
        NativeAdViewId listener = titleMenuView.titleClickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
