// Stand-in for Play services measurement (not served by any registry): the measurement service that
// app.bridge.TaggedWrapper's event-interceptor kind (P1_2) logs through: its scion (l) and its worker
// (m0()), which runs a posted task at once; an event handed to it (logEvent) is written to logcat.
package D6;

import android.os.Bundle;
import android.util.Log;
import androidx.annotation.Nullable;

public class L1_2 {
    @Nullable
    public m0_2 l;

    private final Worker worker = new Worker();

    public Worker m0() {
        return worker;
    }

    public void logEvent(@Nullable String appId, @Nullable String eventName, @Nullable Bundle params) {
        Log.i("FA", "Logging event: " + eventName + " (" + appId + ") " + params);
    }

    public static class Worker {
        public void u1(Runnable task) {
            task.run();
        }
    }
}
