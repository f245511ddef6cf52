/*
 * Hands out FeedListItemLoaders keyed by unit id and filter index. Each loader is built on first
 * request from a cache source, a remote source and the unit's benefit settings. The map lives in
 * the companion, so every manager instance shares it.
 */
package com.zenvitec.selberen.benefit.presentation.feed

import com.zenvitec.selberen.benefit.core.unit.UnitManager
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.CacheFeedItemDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.RemoteFeedItemDataSource
import com.zenvitec.selberen.benefit.presentation.feed.data.repository.FeedItemRepositoryImpl
import com.zenvitec.selberen.benefit.presentation.feed.domain.FeedListItemLoader

/** One loader per feed unit and filter (each pages by its own cursor), kept across screens so the loaded pages stay; reset drops a unit's. */
class FeedItemLoaderManager(private val unitManager: UnitManager) {
    /**
     * A later request with the same unit and filter gets the existing loader even if its
     * FeedConfig or UnitManager differs.
     */
    fun getFeedListItemLoader(feedConfig: FeedConfig, filterIndex: Int = 0): FeedListItemLoader =
        loaders.getOrPut(feedConfig.unitId to filterIndex) {
            FeedListItemLoader(
                FeedItemRepositoryImpl(
                    CacheFeedItemDataSource(),
                    RemoteFeedItemDataSource(feedConfig, unitManager),
                    unitManager.getBenefitSettings(feedConfig.unitId),
                ),
            )
        }

    companion object {
        private val loaders = mutableMapOf<Pair<String, Int>, FeedListItemLoader>()

        fun reset(unitId: String) {
            // The keys are first copied into a filtered list, so no entry is removed from the map
            // while its key set is being iterated. Each removed loader is reset.
            loaders.keys.filter { it.first == unitId }.forEach { loaders.remove(it)?.reset() }
        }
    }
}
