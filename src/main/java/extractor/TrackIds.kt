package extractor

/**
 * Hands out track ids (and format ids "prefix/id") to a stream's readers, as ExoPlayer's
 * TsPayloadReader.TrackIdGenerator does; its uninitialised check is private there, and the caption
 * writer (io.sentry.h1_2.writeCaptions) calls it before reading each id.
 */
class TrackIds(private val prefix: Int, private val firstTrackId: Int, private val trackIdIncrement: Int) {
    var trackId = UNSET
        private set

    var formatId: String? = null
        private set

    fun generateNewId() {
        trackId = if (trackId == UNSET) firstTrackId else trackId + trackIdIncrement
        formatId = (if (prefix != NO_PREFIX) "$prefix/" else "") + trackId
    }

    fun checkInitialized() {
        check(trackId != UNSET) { "generateNewId() must be called before retrieving ids." }
    }

    companion object {
        const val NO_PREFIX = Int.MIN_VALUE
        private const val UNSET = Int.MIN_VALUE
    }
}
