package mraid

import android.content.Context
import android.net.Uri
import kotlin.math.roundToInt

/**
 * MRAID resize properties of a resize command, in pixels: [width] x [height] at ([offsetX],
 * [offsetY]) from the ad's default position; [allowOffscreen] lets the ad leave the root view.
 */
class ResizeProperties(
    val width: Int,
    val height: Int,
    val offsetX: Int,
    val offsetY: Int,
    val allowOffscreen: Boolean,
) {
    companion object {
        /** Reads the command's dp values; a missing or non-numeric width, height or offset throws. */
        @JvmStatic
        fun parse(context: Context, options: Map<String, String>): ResizeProperties {
            val density = context.resources.displayMetrics.density
            fun px(name: String): Int {
                val dp = options[name]?.toFloatOrNull() ?: throw IllegalArgumentException("Invalid resize property: $name")
                return (dp * density).roundToInt()
            }
            return ResizeProperties(px("width"), px("height"), px("offsetX"), px("offsetY"), options["allowOffscreen"]?.toBoolean() ?: true)
        }

        /** The query of an mraid: URL as a map of its parameters. */
        @JvmStatic
        fun queryOf(uri: Uri): Map<String, String> =
            uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }
}
