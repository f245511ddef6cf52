package com.zenrovel.cashblock.domain.model.user.entity

/** The host's user as the cash-block login takes it. */
data class UserProfile(val userId: String, val gender: UserGender, val birthYear: Int)
