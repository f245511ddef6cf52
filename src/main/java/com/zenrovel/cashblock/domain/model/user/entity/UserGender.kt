package com.zenrovel.cashblock.domain.model.user.entity

/** The gender values the login contract sends. */
enum class UserGender(val value: String) {
    MALE("M"),
    FEMALE("F"),
    UNKNOWN(""),
}
