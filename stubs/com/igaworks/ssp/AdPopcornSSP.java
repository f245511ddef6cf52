// Stand-in for the AdPopcorn SSP ad-network SDK (not served by any registry): it only records that
// it was initialized.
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
