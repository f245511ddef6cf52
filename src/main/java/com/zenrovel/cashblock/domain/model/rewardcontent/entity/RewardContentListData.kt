package com.zenrovel.cashblock.domain.model.rewardcontent.entity

/** One reward content of the list: its id, article fields and reward amount. */
data class RewardContentListData(
    val rcID: String,
    val title: String,
    val link: String,
    val image: String,
    val amount: String,
    val author: String,
    val pubDate: String,
)
