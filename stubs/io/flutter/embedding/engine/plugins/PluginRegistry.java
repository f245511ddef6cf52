// Stand-in for the Flutter engine: the engine's plugins. Adding one attaches it, as the engine
// does for each plugin that a generated registrant adds.
package io.flutter.embedding.engine.plugins;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) return;
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
    }
}
