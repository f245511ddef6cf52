package com.zenrovel.cashblock.domain.model.feed.entity

/** What a feed ad shows and where its click leads. */
data class FeedCreativeData(
    val title: String,
    val description: String,
    val clickUrl: String,
    val callToAction: String,
    val width: Int,
    val height: Int,
    val iconUrl: String,
    val imageUrl: String,
    val isDeepLink: Boolean,
)
