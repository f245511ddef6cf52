package ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout with a public maxWidth field, defaulting to 0, exposed through a getter and
 * setter. The class itself does not override measuring or layout.
 */
public final class MaxWidthFrameLayout extends FrameLayout {
  public int maxWidth;

  public MaxWidthFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public final int getMaxWidth$library_core_externalRelease() {
    return this.maxWidth;
  }

  public final void setMaxWidth$library_core_externalRelease(int maxWidth) {
    this.maxWidth = maxWidth;
  }
}
