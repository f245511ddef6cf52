/*
 * Gson model that serializes its token field under the JSON key "token".
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure

import com.google.gson.annotations.SerializedName

internal data class FCMTokenDto(
    @field:SerializedName("token")
    val token: String
)
