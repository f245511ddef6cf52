package com.zenrovel.cashblock.domain.model.user.entity

/** Whether the server has verified the user's age (login's ageVerified flag). */
enum class AgeVerifiedType {
    VERIFIED,
    NOT_VERIFIED;

    companion object {
        fun from(ageVerified: Boolean) = if (ageVerified) VERIFIED else NOT_VERIFIED
    }
}
