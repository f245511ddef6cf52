/*
 * Gson-mapped shape of one gifticon from the API, using snake_case JSON keys. The state arrives as
 * raw text, and imageUrl may be null.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class GifticonRemoteDto(
    @SerializedName("id") val id: String,
    @SerializedName("tag_text") val tagText: String,
    @SerializedName("title") val title: String,
    @SerializedName("date") val date: String,
    @SerializedName("state") val state: String,
    @SerializedName("image_url") val imageUrl: String?,
)
