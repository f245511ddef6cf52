package webview.compat;

import android.webkit.TracingController;

import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;

import webkit.ControllerBase;

/**
 * Adapter between TracingController and TracingControllerBoundaryInterface.
 */
public final class TracingControllerAdapter extends ControllerBase {
    /**
     * Both fields start null, and nothing in this class assigns them.
     */
    public TracingController platformController;
    public TracingControllerBoundaryInterface boundaryController;

}
