// Stand-in for the Google Mobile Ads SDK's flag registry (not served by any registry): io.sentry.h1_2
// reads an SDK flag through it. No flag server answers in a build without the SDK, so each flag
// reads as its "off" value (com.google.android.gms.internal.ads.v6_2.off): the SDK's features stay off.
package flags

import com.google.android.gms.internal.ads.v6_2

class FlagRegistry private constructor() {
    @JvmField
    val reader = Reader()

    class Reader {
        fun read(flag: v6_2): Any? = flag.off
    }

    companion object {
        @JvmField
        val instance = FlagRegistry()
    }
}
