/*
 * Gson-mapped user record whose only field, a nullable id, is serialized under the key "id".
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

data class SentryUser(
    @SerializedName("id")
    val id: String? = null
)
