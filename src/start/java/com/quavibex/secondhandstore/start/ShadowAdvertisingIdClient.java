package com.quavibex.secondhandstore.start;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's Google Play services ad-id service, which Robolectric lacks: the app's
 * AdvertisingIdClient calls get the device's advertising id (Google's documented sample id) with ad
 * tracking not limited. Applied to the start command and the tests (robolectric.properties).
 */
@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient {
    public static AdvertisingIdClient.Info info = new AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", false);

    @Implementation
    protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
        return info;
    }
}
