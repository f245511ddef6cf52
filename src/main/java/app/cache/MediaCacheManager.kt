package app.cache

/** The media cache's list of cached entries; DispatchRunnable kind 12 applies a loaded list to it. */
class MediaCacheManager {
    val contents = ArrayList<Any?>()

    companion object {
        /** Replaces the manager's entries with [contents]. */
        @JvmStatic
        fun applyContents(manager: MediaCacheManager, contents: List<*>) {
            synchronized(manager.contents) {
                manager.contents.clear()
                manager.contents.addAll(contents)
            }
        }
    }
}
