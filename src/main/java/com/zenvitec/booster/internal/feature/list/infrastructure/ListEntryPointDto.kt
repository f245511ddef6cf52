package com.zenvitec.booster.internal.feature.list.infrastructure

import com.google.gson.annotations.SerializedName as b_2

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint

data class ListEntryPointDto(
    @b_2("label")
    val label: String,
    @b_2("name")
    val name: String,
    @b_2("icon")
    val icon: String,
    @b_2("campaign_id")
    val campaignId: String?,
    @b_2("deeplink")
    val deeplink: String?,
    @b_2("destination")
    val destination: String?,
) {
    /**
     * Copies each field one to one. Only icon is renamed, to iconUrl, and nullable fields stay
     * null.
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
