// Stand-in for Google Mobile Ads' (AdMob, not served) future helper: watches a pending task by name.
package com.google.android.gms.internal.ads

import java.util.concurrent.Future

object jx {
    @JvmStatic
    fun o(future: Future<*>, name: String) {}
}
