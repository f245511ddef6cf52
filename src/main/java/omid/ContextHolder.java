/*
 * Keeps one shared Android Context in a singleton's mutable public field, null until assigned.
 */
package omid;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public Context context;
}
