// Stand-in for the webview_flutter Flutter plugin (io.flutter.plugins.webviewflutter; not served by any
// registry): only the members the dispatch hub calls.
package io.flutter.plugins.webviewflutter;

import java.util.IdentityHashMap;
import java.util.Map;

/** The identifiers that the Dart side knows the plugin's objects by. */
public final class InstanceManager {
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();

    /** The object's identifier, or null when the Dart side doesn't know it. */
    public Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }
}
