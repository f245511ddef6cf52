/*
 * Gives the feed's rows for a FeedLoadRequest as RxJava Singles, through fetchItems or loadCache.
 * reset takes no arguments and returns nothing.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain.repository

import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedLoadRequest
import io.reactivex.Single

interface FeedItemRepository {
    fun fetchItems(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>>
    fun loadCache(feedLoadRequest: FeedLoadRequest): Single<List<FeedListItem>>
    fun reset()
}
