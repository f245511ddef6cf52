/*
 * Builds, each time it is invoked, the script text that reports an exposure percentage and visible
 * rectangle; MraidMediator hands an instance to evaluateScript.
 */
package mraid

import android.graphics.Rect
import java.util.Locale
import B.HashCombiner

class ExposureChangeEvent(
    val exposedPercentage: Double,
    val mediator: MraidMediator,
    val visibleRect: Rect?
) : () -> String {
    override fun invoke(): String {
        // Locale.US keeps a dot as decimal separator inside the generated script
        val exposedPercentage = String.format(Locale.US, "%.1f", *arrayOf(this.exposedPercentage))
        // Copied to a local so the null check smart-casts; a null rect sends the literal null.
        val rect = visibleRect
        return HashCombiner.concat(
            StringBuilder("exposureChangeEvent({'exposedPercentage':").append(exposedPercentage)
                .append(",'visibleRectangle':").toString(),
            if (rect != null) "{'x':" + rect.left + ", 'y':" + rect.top + ", 'width':" + rect.width() + ", 'height':" + rect.height() + "}" else "null",
            ",'occlusionRectangles':null})"
        )
    }
}
