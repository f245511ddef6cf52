// Stand-in for a Google Mobile Ads (AdMob, not served) flag: ad debug logging on developer devices, off here.
package com.google.android.gms.internal.ads

class U6_2 private constructor() {
    fun o(): Any = false

    companion object {
        @JvmField val a = U6_2()
    }
}
