package timing

/**
 * Maps a seek position to the target value a binary-search seek compares with the stream's
 * timestamps (ExoPlayer's BinarySearchSeeker.SeekTimestampConverter, whose protected type only the
 * seekers themselves can name).
 */
interface TimestampConverter {
    fun timeUsToTargetTime(timeUs: Long): Long
}
