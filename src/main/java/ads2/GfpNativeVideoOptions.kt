/*
 * Holds video options whose three fields are fixed at construction: a fresh
 * LeftApplicationBehavior, a zero back-buffer duration and no overlay factory. equals and hashCode
 * compare those fields, so whether two instances match depends on LeftApplicationBehavior's own
 * equals.
 */
package ads2

import ads.companion.AdOverlayViewFactory
import B.HashCombiner

class GfpNativeVideoOptions {

    val autoPlayBehavior: ApplicationBehavior = LeftApplicationBehavior()

    val backBufferDurationMillis: Int = 0

    val adOverlayViewFactory: AdOverlayViewFactory? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GfpNativeVideoOptions) {
            return false
        }
        if (autoPlayBehavior != other.autoPlayBehavior) {
            return false
        }
        if (backBufferDurationMillis != other.backBufferDurationMillis) {
            return false
        }
        if (adOverlayViewFactory != other.adOverlayViewFactory) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = autoPlayBehavior.hashCode() * 31
        // A null overlay factory adds 0 to the hash, just as equals treats two nulls as a match.
        val combined = HashCombiner.combine(backBufferDurationMillis, result, 31)
        return combined + (adOverlayViewFactory?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GfpNativeVideoOptions(autoPlayBehavior=$autoPlayBehavior, backBufferDurationMillis=$backBufferDurationMillis, adOverlayViewFactory=$adOverlayViewFactory)"
    }
}
