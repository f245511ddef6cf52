package ads.gmsbridge;

import android.content.Intent;
import io.flutter.plugin.common.PluginRegistry;

/** The local auth plugin's activity-result listener: it takes no result, so others get each one. */
public final class ActivityListener implements PluginRegistry.ActivityResultListener {
    public final Object plugin;

    public ActivityListener(Object plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
