package com.zenrovel.cashblock.domain.model.feed.entity

/** The kind of a feed ad (the item's type); anything else is UNKNOWN. */
enum class FeedADType(val value: String) {
    CPC("cpc"),
    CPA("cpa"),
    CPI("cpi"),
    UNKNOWN("");

    companion object {
        fun from(value: String) = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
