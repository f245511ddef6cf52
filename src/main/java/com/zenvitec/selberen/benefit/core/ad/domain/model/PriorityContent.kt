package com.zenvitec.selberen.benefit.core.ad.domain.model

import com.google.gson.annotations.SerializedName

/** Where the priority content is shown. */
enum class PriorityContentEntryType(val payload: String) {
    NATIVE_OVERLAY("native_overlay"),
}

/** What the user last did with the priority content, sent with the next request. */
enum class PriorityContentClickEvent(val payload: String) {
    NATIVE_OVERLAY_CLICK("native_overlay_click"),
    NATIVE_OVERLAY_CLOSE("native_overlay_close");

    companion object {
        fun fromPayload(payload: String?): PriorityContentClickEvent? = values().firstOrNull { it.payload == payload }
    }
}

/** The content the benefit API puts first (e.g. the native-to-feed overlay's banner). */
class PriorityContentResponse(
    @SerializedName("cursor") val cursor: String,
    @SerializedName("description") val description: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("deeplink") val deeplink: String,
    @SerializedName("content_type") val contentType: String,
)
