/*
 * Gson fills this profile from JSON through the aliased SerializedName keys; extra stays an
 * untyped JsonObject, and Keep protects the reflected fields from shrinking.
 */
package com.zenvitec.selberen.benefit.externalprofile.domain.model

import com.google.gson.annotations.SerializedName as JsonKey

import androidx.annotation.Keep

import com.google.gson.JsonObject

@Keep
data class ExternalProfile(
    @JsonKey("external_id")
    val externalId: String,
    @JsonKey("app_key")
    val appKey: String,
    @JsonKey("extra")
    val extra: JsonObject,
)
