package storage

import androidx.datastore.core.CorruptionException

/**
 * What a DataStore does with a file it cannot read (SharedHandler's kind: rethrow, as datastore's
 * NoOpCorruptionHandler). datastore's own CorruptionHandler is a suspend interface.
 */
interface CorruptionHandler {
    @Throws(CorruptionException::class)
    fun handleCorruption(e: CorruptionException): Any
}
