package com.zenvitec.selberen.benefit.core.ad

/** The ad formats a placement can show; sent to the ads API as supported types. */
enum class AdType(val value: String) {
    NATIVE("native"),
    SDK("sdk"),
    SDK_BANNER_LARGE("sdk_banner_large"),
    HTML("html"),
    SDK_VIDEO("sdk_video"),
    IMAGE("image"),
}
