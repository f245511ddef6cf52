package codec

/**
 * How well a decoder suits a format, for sorting the decoders by score (ExoPlayer keeps its own
 * MediaCodecUtil.ScoreProvider private).
 */
fun interface CodecScoreProvider {
    fun getScore(source: Any?): Int
}
