package com.zenvitec.bi.internal.data.filter

/**
 * The event types the server asked not to get; the local source drops them before storing.
 */
internal class EventFilter {
    @Volatile
    private var filteringWords: Set<String> = emptySet()

    /**
     * A missing list leaves the words as they were.
     */
    fun updateFilteringWords(words: List<String>?) {
        filteringWords = words?.toSet() ?: return
    }

    fun isFiltered(type: String?): Boolean = type != null && type in filteringWords
}
