package N0

import com.google.android.exoplayer2.Format

/**
 * An image decoder factory (the shape of media3's ImageDecoder.Factory, which ExoPlayer 2.19.1
 * lacks): says how well it supports a format, as RendererCapabilities flags.
 */
interface i_2 {
    fun supportsFormat(format: Format): Int
}
