package com.zenvitec.booster.external

/** The booster's screens that page-session listeners can watch. */
enum class Page {
    Home,
    Unknown,
    PointRedemptionHistory,
    NaverPayPointExchange,
    ReferralCode,
}
