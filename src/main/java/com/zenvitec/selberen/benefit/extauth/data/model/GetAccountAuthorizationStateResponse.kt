/*
 * Carries the JSON authorization state reply: a success flag, which defaults to false, and an
 * optional message.
 */
package com.zenvitec.selberen.benefit.extauth.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetAccountAuthorizationStateResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String?
)
