package com.zenvitec.booster.internal.feature.user.domain

/** Keys that BuzzBooster adds to the bb_set_user_profile event. */
internal enum class SetUserProfileEventValuesKey(val key: String) {
    OPT_IN_MARKETING("opt_in_marketing"),
}
