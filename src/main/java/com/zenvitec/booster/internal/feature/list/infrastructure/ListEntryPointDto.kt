/*
 * Gson-mapped response item for a list entry point, turned into the domain model by toModel so the
 * JSON field names stay in this layer.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure

import com.google.gson.annotations.SerializedName

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint

data class ListEntryPointDto(
    @SerializedName("label")
    val label: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("campaign_id")
    val campaignId: String?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("destination")
    val destination: String?,
) {
    /**
     * Copies every field one-to-one; only icon is renamed, to iconUrl, and nullable fields pass
     * through unchanged.
     */
    fun toModel(): ListEntryPoint {
        return ListEntryPoint(
            label = label,
            name = name,
            iconUrl = icon,
            campaignId = campaignId,
            deeplink = deeplink,
            destination = destination,
        )
    }
}
