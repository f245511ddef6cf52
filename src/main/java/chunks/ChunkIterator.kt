package chunks

/** Walks a media stream's chunks: next() moves to the next chunk, the getters give the current chunk's times. */
interface ChunkIterator {
    fun next(): Boolean

    fun getChunkStartTimeUs(): Long

    fun getChunkEndTimeUs(): Long
}
