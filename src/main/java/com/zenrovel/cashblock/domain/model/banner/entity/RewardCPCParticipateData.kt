/*
 * Pairs a click ID with a landing URL; both default to empty strings.
 */
package com.zenrovel.cashblock.domain.model.banner.entity

data class RewardCPCParticipateData(
    val clickID: String = "",
    val landingUrl: String = "",
)
