package com.zenvitec.lib.covi

/**
 * User profile to be sent as a parameter for ad targeting
 *
 * @param adId user's advertising ID
 * @param gender user's gender
 * @param age user's age
 */
data class BuzzCoviProfile(
    val adId: String,
    val gender: Gender,
    val age: Int
) {
    /**
     * BuzzCovi maps both values exhaustively onto LoadVideoAdParams.Gender.
     */
    enum class Gender {
        MALE,
        FEMALE
    }

}
