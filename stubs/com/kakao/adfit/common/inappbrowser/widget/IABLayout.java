// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry): the
// in-app browser's layout. Its control click (ClickDispatcher kind 0) does nothing here.
package com.kakao.adfit.common.inappbrowser.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class IABLayout extends FrameLayout {
    public IABLayout(Context context) {
        super(context);
    }

    public static void c(IABLayout layout, View view) {
    }
}
