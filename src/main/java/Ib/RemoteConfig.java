package Ib;

import java.util.HashMap;

/** The Payco sign-in's values kept for the process, such as the client's "third_party" flag. */
public final class RemoteConfig {
    public static RemoteConfig instance;

    public boolean enabled;
    private final HashMap<String, Object> values = new HashMap<>();

    /** The value under key, or null when none is kept (scope is unused). */
    public synchronized Object getValue(Object scope, String key) {
        return enabled ? values.get(key) : null;
    }

    public synchronized void setValue(String key, Object value) {
        values.put(key, value);
    }
}
