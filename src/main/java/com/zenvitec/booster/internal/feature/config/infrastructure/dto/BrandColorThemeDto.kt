/*
 * Gson shape of a brand color theme: three light-mode colors read from the "main", "sub1" and
 * "sub2" keys, plus nullable dark-mode counterparts that the JSON may omit.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName as JsonName

internal data class BrandColorThemeDto(
    @JsonName("main") val primary: String,
    @JsonName("sub1") val secondary: String,
    @JsonName("sub2") val secondaryVariant: String,

    @JsonName("dark_main") val darkPrimary: String?,
    @JsonName("dark_sub1") val darkSecondary: String?,
    @JsonName("dark_sub2") val darkSecondaryVariant: String?
)
