// Stand-in for the Kakao AdFit ad-network SDK (com.kakao.adfit; not served by any registry).
package com.kakao.adfit.k;

import android.content.Context;

/** An obfuscated class of the SDK whose startup step app.init.AppInitTask kind 0 runs; it does nothing here. */
public final class d_2 {
    public static void g(Context context) {
    }
}
