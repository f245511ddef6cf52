// Stand-in for Google Mobile Ads' (AdMob, not served) ad debug logging state: off.
package adlog

object DebugLogState {
    @JvmField val lock = Any()
    @JvmField var enabled = false
}
