package com.zenrovel.cashblock.domain.model.feed.entity

/** A feed ad: its reward and the condition that earns it, trackers, creative and payload. */
data class FeedItemsData(
    val id: String,
    val name: String,
    val impressionUrls: List<String>,
    val reward: Int,
    val rewardConditionType: FeedRewardConditionType,
    val checkParticipationUrl: String,
    val type: FeedADType,
    val creative: FeedCreativeData?,
    val payload: String,
)
