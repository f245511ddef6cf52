package com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject

/** The feed's tabs, each with its named filters in order, and whether the next page loads itself. */
class FeedRemoteConfig(
    val isAutoLoadingEnabled: Boolean,
    private val tabs: List<Tab>,
) {
    class Tab(val name: String, val filters: List<Pair<String, FeedRequestData>>)

    fun getFilterNames(tabIndex: Int): List<String> = tabs.getOrNull(tabIndex)?.filters?.map { it.first }.orEmpty()

    fun getRequestData(tabIndex: Int, filterName: String): FeedRequestData? =
        tabs.getOrNull(tabIndex)?.filters?.firstOrNull { it.first == filterName }?.second

    val allRequestData: List<FeedRequestData?>
        get() = tabs.flatMap { tab -> tab.filters.map { it.second } }

    override fun toString() = tabs.joinToString { "${it.name}: ${getFilterNames(tabs.indexOf(it))}" }
}
