package com.zenvitec.booster.external

/**
 * The signed-in user: the id the booster API knows, whether they agreed to marketing (null when
 * not asked), and free properties sent along with the bb_set_user_profile event.
 */
data class BuzzBoosterUser(
    val userId: String,
    val isOptInToMarketing: Boolean? = null,
    val properties: Map<String, String> = emptyMap(),
)
