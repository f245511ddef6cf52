package com.zenrovel.cashblock.domain.model.roulette.entity

/** A spin's outcome: the participation, the reward won, its grade and text. */
data class RouletteParticipateData(
    val participateID: String = "",
    val rewardID: String = "",
    val rewardGrade: Int = 0,
    val rewardText: String = "",
)
