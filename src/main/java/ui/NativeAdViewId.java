package ui;

import android.view.View;

/** Called when an area of the title bar (TitleMenuView) is clicked. */
public interface NativeAdViewId {
    void onClick(View view);
}
