// Stand-in for Play services measurement (not served by any registry): the scion, with its logger (i)
// and the check that a component was created (f); the logger's warning channel (g) writes to logcat.
package D6;

import android.util.Log;
import androidx.annotation.Nullable;

public class m0_2 {
    public final Logger i = new Logger();

    public static void f(@Nullable Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Logger {
        public final Channel g = new Channel();
    }

    public static class Channel {
        public void g(@Nullable Object arg, String message) {
            Log.w("FA", message + ": " + arg);
        }
    }
}
