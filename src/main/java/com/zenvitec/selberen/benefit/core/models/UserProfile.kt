package com.zenvitec.selberen.benefit.core.models

/**
 * The signed-in user as the reward SDK knows them: the app's user key, the device's advertising id,
 * the session key the server gave for them, and what they told about themselves.
 */
class UserProfile private constructor(
    val userId: String?,
    val adId: String?,
    val sessionKey: String?,
    val birthYear: Int,
    val gender: Gender?,
) {
    enum class Gender { MALE, FEMALE }

    /** Starts from a copy of [userProfile] (or an empty profile) and changes what is set. */
    class Builder @JvmOverloads constructor(userProfile: UserProfile? = null) {
        private var userId = userProfile?.userId
        private var adId = userProfile?.adId
        private var sessionKey = userProfile?.sessionKey
        private var birthYear = userProfile?.birthYear ?: 0
        private var gender = userProfile?.gender

        fun userId(userId: String?) = apply { this.userId = userId }
        fun adId(adId: String?) = apply { this.adId = adId }
        fun sessionKey(sessionKey: String?) = apply { this.sessionKey = sessionKey }
        fun birthYear(birthYear: Int) = apply { this.birthYear = birthYear }
        fun gender(gender: Gender?) = apply { this.gender = gender }
        fun build() = UserProfile(userId, adId, sessionKey, birthYear, gender)
    }
}
