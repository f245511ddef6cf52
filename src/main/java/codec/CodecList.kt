package codec

import android.media.MediaCodecInfo

/**
 * The device's media codec list as the video player reads it (ExoPlayer keeps its own codec-list
 * interface private to MediaCodecUtil).
 */
interface CodecList {
    fun getCodecCount(): Int

    fun getCodecInfoAt(index: Int): MediaCodecInfo

    /** Whether secure decoders are listed under their own names. */
    fun secureDecodersExplicit(): Boolean

    fun isFeatureSupported(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean

    fun supportsCodec(mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
}
