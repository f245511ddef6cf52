// Stand-in for the Airbridge attribution SDK's Flutter bridge (not served by any registry): it keeps
// nothing and tracks nothing; no attribution server is reached.
package co.ab180.airbridge.flutter;

import android.app.Application;
import android.content.Intent;

public final class AirbridgeFlutter {
    private AirbridgeFlutter() {
    }

    public static void initializeSDK(Application application, String name, String token) {
    }

    public static void trackDeeplink(Intent intent) {
    }
}
