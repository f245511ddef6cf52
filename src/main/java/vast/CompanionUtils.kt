/*
 * Scores a companion ad by how well it fits a target slot and picks the media it would be shown
 * with. scoreCompanion calls selectBestMedia and scales that content's weight down as the
 * companion's width and aspect ratio drift from the slot's. selectBestMedia takes the first usable
 * HTML resource, then iframe, then static image. imageMimeTypes limits which static resources
 * count as images.
 */
package vast

import ads.media.CompanionContent
import ads.media.CompanionData
import ads.media.Html
import ads.media.IFrame
import ads.media.Image
import strings.StringChecks
import com.naver.ads.internal.video.StaticResourceImpl
import com.naver.ads.video.vast.ResolvedCompanion
import java.util.Locale
import kotlin.math.abs

internal object CompanionUtils {

    fun scoreCompanion(
        companion: ResolvedCompanion,
        maxWidth: Int,
        maxHeight: Int
    ): Double {
        val content = selectBestMedia(companion)
        // Without media there is nothing to show, so the score is 0. The zero-height checks keep
        // the aspect-ratio division below from dividing by zero.
        if (content == null || maxHeight == 0 || companion.height == 0) {
            return 0.0
        }
        // For example, a 300x250 slot has ratio 1.2. A 320x50 companion has ratio 6.4, a
        // difference of 5.2, and a width misfit of 20/300, about 0.067. Its score is weight /
        // 6.267, about 16% of the weight, while an exact 300x250 match scores the full weight.
        val aspectRatioDiff = abs(maxWidth.toDouble() / maxHeight - companion.width.toDouble() / companion.height)
        val widthFitDiff = abs((maxWidth.toDouble() - companion.width.toDouble()) / maxWidth)
        return content.weight / (1 + (widthFitDiff + aspectRatioDiff))
    }

    // Prefers HTML, then iframe, then a static image resource
    fun selectBestMedia(companion: CompanionData): CompanionContent? {
        // Empty strings are dropped, so the first non-empty HTML resource wins even if earlier
        // entries are blank.
        val htmlResources = companion.htmlResources.mapNotNull { s ->
            if (StringChecks.isEmpty(s)) null else Html(s)
        }
        val first = htmlResources.getOrNull(0)
        if (first != null) {
            return first
        }

        val iframeResources = companion.iFrameResources.mapNotNull { s ->
            if (StringChecks.isEmpty(s)) null else IFrame(s)
        }
        val firstIframe = iframeResources.getOrNull(0)
        if (firstIframe != null) {
            return firstIframe
        }

        val imageResources = companion.staticResources.mapNotNull { staticResource ->
            val resourceImpl = staticResource as StaticResourceImpl
            val mimeType = resourceImpl.creativeType
            val resourceContent = resourceImpl.content
            // Static resources with no content are skipped.
            if (resourceContent == null) {
                null
            } else {
                // The creative type is lowercased before the lookup, so "IMAGE/PNG" matches.
                // Non-image types yield nothing.
                val isImage = mimeType!!.lowercase(Locale.ROOT) in imageMimeTypes
                if (isImage) Image(resourceContent) else null
            }
        }
        // Null when the companion has no usable resource of any of the three kinds.
        return imageResources.getOrNull(0)
    }

    val imageMimeTypes: List<String> = listOf(
        "image/jpeg",
        "image/jpg",
        "image/png",
        "image/bmp",
        "image/gif"
    )

    /**
     * The in-projection lets a value of T be added to a list typed for any supertype of T.
     */
    fun <T> addIfNotNull(value: T?, list: MutableList<in T>) {
        if (value != null) {
            list.add(value)
        }
    }
}
