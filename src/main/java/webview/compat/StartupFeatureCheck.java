/*
 * Decides whether a WebView feature is available, either from the API level or from metadata keys
 * on a service in the current WebView package. Each instance joins a shared static set when it is
 * constructed.
 */
package webview.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import java.util.HashSet;

import androidx.webkit.WebViewCompat;

/**
 * A feature that is either supported by the platform or announced in the metadata
 * of the WebView package's startup feature service.
 */
public final class StartupFeatureCheck {
    /**
     * Instances stay here once added; equals is not overridden, so membership is by identity.
     */
    public static final HashSet<StartupFeatureCheck> instances = new HashSet<>();

    public final int type;
    public final String label;
    public final String metadataKey;

    public StartupFeatureCheck(final String label, final String metadataKey, final int type) {
        this.type = type;
        this.label = label;
        this.metadataKey = metadataKey;
        instances.add(this);
    }

    public final boolean isSupportedByPlatform(final Context context) {
        if (this.isPlatformSupported()) {
            return true;
        }
        // When the platform check fails, the WebView package is queried; a null package, an
        // unfound service, or null or keyless metadata all yield false.
        final PackageInfo info = WebViewCompat.getCurrentWebViewPackage(context);
        BaseBundle bundle = null;
        if (info != null) {
            ComponentName service = new ComponentName(info.packageName, "org.chromium.android_webview.services.StartupFeatureMetadataHolder");
            // 640 = GET_META_DATA | MATCH_DISABLED_COMPONENTS
            try {
                // API 33 and up use the ComponentInfoFlags overload; older levels pass the same
                // flags as an int.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle = context.getPackageManager().getServiceInfo(service, PackageManager.ComponentInfoFlags.of(640L)).metaData;
                } else {
                    bundle = context.getPackageManager().getServiceInfo(service, 640).metaData;
                }
            } catch (final PackageManager.NameNotFoundException ignored) {
            }
        }
        return bundle != null && bundle.containsKey(this.metadataKey);
    }

    public final boolean isPlatformSupported() {
        switch (this.type) {
            case 0:
                return false;
            default:
                // Type 0 is never platform-supported, and any other type needs API 28, so type 1
                // on API 27 falls back to the metadata lookup.
                return Build.VERSION.SDK_INT >= 28;
        }
    }

}
