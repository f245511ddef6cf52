package com.zenrovel.cashblock.domain.model.feed.entity

/** A page of the feed: its items and the cursor of the next page. */
data class FeedData(val cursor: String = "", val items: List<FeedItemsData> = emptyList())
