package ad.view;

import android.widget.FrameLayout;

import ads2.ViewExtensions;

/**
 * Extension point
 * */
public abstract class ApiAdContainer extends FrameLayout implements ViewExtensions {

    /**
     * Subclasses pass no Context, so the superclass receives null.
     */
    protected ApiAdContainer() {
        super(null);
    }
}
