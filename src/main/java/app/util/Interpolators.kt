/*
 * Holds one DecelerateInterpolator that callers share instead of each creating their own.
 */
package app.util

import android.view.animation.DecelerateInterpolator

/** Shared animation interpolators. */
object Interpolators {
    @JvmField
    val decelerate = DecelerateInterpolator()
}
