// Stand-in for the AdPopcorn SSP ad-network SDK (com.igaworks.ssp; not served by any registry): ads
// "load" on the main thread into plain views with placeholder content; this records the init.
package com.igaworks.ssp;

import android.content.Context;

public final class AdPopcornSSP {
    private static boolean initialized;

    private AdPopcornSSP() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void init(Context context) {
        initialized = true;
    }
}
