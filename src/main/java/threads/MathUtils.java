/*
 * Queues runnables on the main thread through one Handler that is bound to the main looper when
 * the class loads.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MathUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MathUtils() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
