/*
 * Implements androidx.webkit's TracingController by forwarding each call to a platform
 * TracingController held in a public field.
 */
package webview.compat;

import android.webkit.TracingController;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;

/**
 * Adapter between TracingController and TracingControllerBoundaryInterface.
 */
public final class TracingControllerAdapter extends androidx.webkit.TracingController {
    /**
     * Must be assigned before any method runs, since every shown method dereferences it; a null
     * value throws NullPointerException.
     */
    public TracingController platformController;
    public TracingControllerBoundaryInterface boundaryController;

    /** androidx.webkit's calls go to the platform controller (API 28 and up). */
    @Override
    public boolean isTracing() {
        return platformController.isTracing();
    }

    @Override
    public void start(androidx.webkit.TracingConfig config) {
        // Rebuilds the androidx config as a platform TracingConfig, copying the predefined
        // categories, the custom included categories and the tracing mode.
        platformController.start(new android.webkit.TracingConfig.Builder()
                .addCategories(config.getPredefinedCategories())
                .addCategories(config.getCustomIncludedCategories())
                .setTracingMode(config.getTracingMode())
                .build());
    }

    @Override
    public boolean stop(OutputStream outputStream, Executor executor) {
        // Arguments and the boolean result pass through unchanged.
        return platformController.stop(outputStream, executor);
    }

}
