// Stand-in for the webview_flutter Flutter plugin (io.flutter.plugins.webviewflutter; not served by any
// registry): only the members the dispatch hubs call.
package io.flutter.plugins.webviewflutter;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The objects that the Dart side knows by identifier: each is held weakly, and strongly until the
 * Dart side disposes of it.
 */
public final class InstanceManager {
    /** Each object's identifier. */
    public final Map<Object, Long> instanceIds = new IdentityHashMap<>();
    public final Map<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final Map<Long, Object> strongInstances = new HashMap<>();
    /** The identifier of each weak reference, until its object is collected and cleaned up. */
    public final Map<WeakReference<Object>, Long> pendingReferences = new HashMap<>();
    private final ReferenceQueue<Object> collected = new ReferenceQueue<>();

    /** The object's identifier, or null when the Dart side doesn't know it. */
    public Long getIdentifier(Object instance) {
        return instanceIds.get(instance);
    }

    /** Registers an object under the identifier the Dart side gave it. */
    public void addInstance(Long identifier, Object instance) {
        long id = identifier;
        WeakReference<Object> reference = new WeakReference<>(instance, collected);
        instanceIds.put(instance, id);
        weakInstances.put(id, reference);
        pendingReferences.put(reference, id);
        strongInstances.put(id, instance);
    }

    /** The object under the identifier, or null when there is none or it was collected. */
    public Object getInstance(long identifier) {
        WeakReference<Object> reference = weakInstances.get(identifier);
        return reference == null ? null : reference.get();
    }

    /** Drops the entries of the objects that were collected. */
    public void cleanUp() {
        Reference<?> reference;
        while ((reference = collected.poll()) != null) {
            Long identifier = pendingReferences.remove(reference);
            if (identifier != null) {
                weakInstances.remove(identifier);
                strongInstances.remove(identifier);
            }
        }
    }
}
