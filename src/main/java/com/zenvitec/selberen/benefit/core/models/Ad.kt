package com.zenvitec.selberen.benefit.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One ad of the ads API: its texts, creative, reward and the URLs to call on impression and click. */
class Ad(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("call_to_action") val callToAction: String? = null,
    @SerializedName("creative") val creative: Creative? = null,
    @SerializedName("revenue_type") val revenueType: String? = null,
    @SerializedName("reward") val reward: Int = 0,
    @SerializedName("action_reward") val actionReward: Int = 0,
    @SerializedName("reward_status") var rewardStatus: RewardStatus? = null,
    @SerializedName("impression_urls") val impressionUrls: List<String> = emptyList(),
    @SerializedName("click_beacons") val clickBeacons: List<String> = emptyList(),
    @SerializedName("payload") val payload: String? = null,
    @SerializedName("extra") val extra: Map<String, String>? = null,
    @SerializedName("product") val product: Product? = null,
) : Serializable {
    enum class RewardStatus { NOT_RECEIVED, RECEIVED }

    var isImpressed: Boolean = false
        private set

    /** Ads whose reward comes after an action in the advertiser's app or site, not on the click. */
    val isActionTypeForClient: Boolean
        get() = revenueType in ACTION_REVENUE_TYPES

    val isCps: Boolean
        get() = revenueType == "cps"

    fun markAsImpressed() {
        isImpressed = true
    }

    companion object {
        private val ACTION_REVENUE_TYPES = setOf("cpa", "cps", "cpe")
    }
}
