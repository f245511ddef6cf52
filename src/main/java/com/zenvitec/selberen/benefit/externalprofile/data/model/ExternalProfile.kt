/*
 * Holds the profile as parsed by Gson from JSON keys external_id, app_key and extra, keeping extra
 * as a raw JsonObject.
 */
package com.zenvitec.selberen.benefit.externalprofile.data.model

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and fields from being renamed or stripped, so Gson's reflective parsing still
 * finds them.
 */
@Keep
internal data class ExternalProfile(
    @SerializedName("external_id") val externalId: String,
    @SerializedName("app_key") val appKey: String,
    @SerializedName("extra") val extra: JsonObject,
)
