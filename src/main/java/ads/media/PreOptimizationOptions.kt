/*
 * Carries the ad's desired mute state along with a fixed bitrate and MIME type list. It exposes
 * the bitrate and MIME type list through the VideoPlaylist interface as its size and items.
 * Equality, hashing and text form all cover the same three fields.
 */
package ads.media

import naver.ads.video.AdRenderingOptions
import naver.ads.video.VideoPlaylist

/**
 * Option for media optimization.
 *
 * @property adWillPlayMuted The desired mute state for the ad.
 */
class PreOptimizationOptions(
    val adWillPlayMuted: Boolean
) : VideoPlaylist {

    /**
     * Reports bitrateKbps as the playlist size, so this always returns -1.
     */
    override fun getSize(): Int =
        bitrateKbps

    override fun getItems(): List<String> =
        mimeTypes

    val bitrateKbps: Int = -1

    val mimeTypes: List<String> = AdRenderingOptions.DEFAULT_MIME_TYPES

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreOptimizationOptions) return false

        if (adWillPlayMuted != other.adWillPlayMuted) return false
        if (bitrateKbps != other.bitrateKbps) return false
        if (mimeTypes != other.mimeTypes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (adWillPlayMuted) 1 else 0
        // For muted options the result is 31*1 + (-1) = 30, and the next line adds the list hash
        // to 31*30.
        result = 31 * result + bitrateKbps
        result = 31 * result + mimeTypes.hashCode()
        return result
    }

    override fun toString(): String =
        "PreOptimizationOptions(adWillPlayMuted=$adWillPlayMuted, bitrateKbps=$bitrateKbps, mimeTypes=$mimeTypes)"
}
