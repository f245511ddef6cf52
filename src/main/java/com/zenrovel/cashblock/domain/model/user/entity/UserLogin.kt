package com.zenrovel.cashblock.domain.model.user.entity

import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/** The login's answer: the cash-block user, the age flag and the access token with its type. */
data class UserLogin(
    val userId: String = "",
    val ageVerified: AgeVerifiedType = AgeVerifiedType.NOT_VERIFIED,
    val accessToken: String = "",
    val tokenType: BlockNetworkTokenType = BlockNetworkTokenType.UNDEFINE,
    val unitType: String = "",
)
