package com.zenvitec.lib.endpoint

/** The SDK's servers; ServerUrlSettings holds each one's base URL. */
enum class ServerDomain {
    BASE,
    INQUIRY,
    AUTH,
    LOTTERY,
    OFFERWALL,
    BOOSTER_API,
    BUZZSCREEN_BASE,
}
