package com.zenrovel.cashblock.domain.model.roulette.entity

import org.joda.time.DateTime

/** A line of the winners' ranking: who won what, and when. */
data class RankingMessageData(
    val nickname: String,
    val rewardText: String,
    val createDateTime: DateTime?,
)
