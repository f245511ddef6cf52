// Stand-in for the Flutter engine: what an ActivityAware plugin gets of the activity: the activity,
// its lifecycle and its activity results.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import io.flutter.plugin.common.PluginRegistry;

public interface ActivityPluginBinding {
    Activity getActivity();

    Object getLifecycle();

    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);
}
