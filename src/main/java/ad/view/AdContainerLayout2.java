/*
 * A FrameLayout with only the three-argument constructor, which passes context, attributes and
 * default style straight to FrameLayout.
 */
package ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdContainerLayout2 extends FrameLayout {

    public AdContainerLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
