package ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import ads2.ViewExtensions;

/**
 * Extension point
 * */
public abstract class ApiAdContainer extends FrameLayout implements ViewExtensions {

    /**
     * Subclasses pass the Context the view is built in.
     */
    protected ApiAdContainer(Context context) {
        super(context);
    }
}
