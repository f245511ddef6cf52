package com.zenvitec.booster.internal.feature.userevent

/** The keys of a tracked event's values. */
enum class UserEventValueKey(val key: String) {
    CAMPAIGN_ENTRY_POINT_NAME("campaign_entry_point_name"),
    INDEX("index"),
    LOCATION("location"),
    PAGE_NAME("page_name"),
    REWARD_TAB_ITEM_NAME("reward_tab_item_name"),
    TARGET("target"),
}
