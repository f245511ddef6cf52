package ads.media

/**
 * Resolved ad media information.
 *
 * @property mediaUrl Media content url.
 * @property mediaBitrate The bitrate of the media file to playback.
 * @property mediaWidth Width of the playable media file.
 * @property mediaHeight Height of the playable media file.
 */
class ResolvedAdMediaInfo(
    val mediaUrl: String,
    val mediaBitrate: Int,
    val mediaWidth: Int,
    val mediaHeight: Int,
) {
    /**
     * Two instances are equal only when url, bitrate, width and height all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResolvedAdMediaInfo) return false

        if (mediaUrl != other.mediaUrl) return false
        if (mediaBitrate != other.mediaBitrate) return false
        if (mediaWidth != other.mediaWidth) return false
        if (mediaHeight != other.mediaHeight) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same four fields that equals compares, so equal instances always get equal
        // hash codes.
        var result = mediaUrl.hashCode()
        result = 31 * result + mediaBitrate
        result = 31 * result + mediaWidth
        result = 31 * result + mediaHeight
        return result
    }

    override fun toString(): String =
        "ResolvedAdMediaInfo(mediaUrl=$mediaUrl, mediaBitrate=$mediaBitrate, mediaWidth=$mediaWidth, mediaHeight=$mediaHeight)"
}
