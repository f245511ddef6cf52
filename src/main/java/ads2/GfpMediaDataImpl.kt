/*
 * Holds media data that is compared by its media type, aspect ratio and optional video controller.
 * equals, hashCode and toString all read these same three fields, so two equal instances also hash
 * alike.
 */
package ads2

import ad.view.GfpMediaData
import checks.AdEnumUtils
import media.ResultParser
import vast.ParcelHelper

class GfpMediaDataImpl(
    override val mediaType: Int,
    override val aspectRatio: Float,
    override val videoController: ResultParser?,
) : GfpMediaData {

    init {
        AdEnumUtils.checkParameterNotNull(mediaType, "mediaType")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GfpMediaDataImpl) {
            return false
        }
        if (mediaType != other.mediaType) {
            return false
        }
        // Float compareTo treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which matches
        // how Float.hashCode below treats them.
        if (aspectRatio.compareTo(other.aspectRatio) != 0) {
            return false
        }
        if (videoController != other.videoController) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as ((hashOf(mediaType) * 31 + aspect hash) * 31) + controller hash, and
        // adds 0 for a null controller.
        val result = ParcelHelper.hashOf(mediaType) * 31
        val combined = (aspectRatio.hashCode() + result) * 31
        return combined + (videoController?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GfpMediaDataImpl(mediaType=${AdEnumUtils.mediaTypeName(mediaType)}, aspectRatio=$aspectRatio, videoController=$videoController)"
    }
}
