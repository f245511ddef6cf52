// Stand-in for the FIVE ad-network SDK (com.five_corp.ad; not served by any registry): a custom-layout
// ad "loads" on the main thread into a plain coloured view.
package com.five_corp.ad;

import android.content.Context;

public final class FiveAd {
    private static FiveAdConfig config;

    private FiveAd() {
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static void initialize(Context context, FiveAdConfig fiveAdConfig) {
        config = fiveAdConfig;
    }
}
