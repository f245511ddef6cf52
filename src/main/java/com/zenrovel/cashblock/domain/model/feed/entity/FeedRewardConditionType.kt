package com.zenrovel.cashblock.domain.model.feed.entity

/** What earns a feed ad's reward (the item's reward_condition); anything else is UNKNOWN. */
enum class FeedRewardConditionType(val value: String) {
    CLICK("click"),
    ACTION("action"),
    UNKNOWN("");

    companion object {
        fun from(value: String) = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
