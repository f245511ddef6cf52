// Stand-in for the Flutter engine: the engine's plugins. Adding one attaches it, as the engine
// does for each plugin that a generated registrant adds; an ActivityAware plugin is also attached
// to the engine's activity, now or when the activity attaches.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final List<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private ActivityPluginBinding activityBinding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) return;
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    /** The engine's activity comes: each ActivityAware plugin is attached to it. */
    public void attachToActivity(Activity activity, Lifecycle lifecycle) {
        HiddenLifecycleReference lifecycleReference = new HiddenLifecycleReference(lifecycle);
        activityBinding = new ActivityPluginBinding() {
            @Override public Activity getActivity() { return activity; }
            @Override public Object getLifecycle() { return lifecycleReference; }
            @Override public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
                resultListeners.add(listener);
            }
        };
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    /** Hands an activity result to the listeners, until one takes it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener : new ArrayList<>(resultListeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) return true;
        }
        return false;
    }
}
