package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog

/**
 * Opens what a banner, entry, pop-up or notification points at. Its values come by key: a
 * "campaignId" opens that campaign, else a "destination" opens that booster screen, else a
 * "deeplink" is opened as a link.
 */
class ActivityNavigator(private val context: Context) {
    /** The target the values name, as tracked events report it; null when they name none. */
    fun getTarget(getTargetIntentRawValue: (String) -> String?): String? {
        getTargetIntentRawValue(KEY_CAMPAIGN_ID).orNullIfBlank()?.let { return "campaign:$it" }
        getTargetIntentRawValue(KEY_DESTINATION).orNullIfBlank()?.let { return it }
        return getTargetIntentRawValue(KEY_DEEPLINK).orNullIfBlank()
    }

    fun getTargetIntent(getTargetIntentRawValue: (String) -> String?): Intent? {
        getTargetIntentRawValue(KEY_CAMPAIGN_ID).orNullIfBlank()?.let {
            return CampaignActivity.makeStartActivityIntent(context, it)
        }
        getTargetIntentRawValue(KEY_DESTINATION).orNullIfBlank()?.let { destination ->
            return when (destination) {
                "home" -> HomeActivity.makeStartActivityIntent(context)
                "point_redemption_history" -> PointRedemptionHistoryActivity.makeStartActivityIntent(context)
                "gifticon" -> GifticonListActivity.makeStartActivityIntent(context)
                "naverpay_point_exchange" -> ExternalPointExchangeActivity.makeStartActivityIntent(context)
                "referral" -> ReferralActivity.makeStartActivityIntent(context)
                else -> null
            }?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return getTargetIntentRawValue(KEY_DEEPLINK).orNullIfBlank()?.let {
            Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /** Starts the target from the activity (when startActivity); false when there is none or it can't open. */
    fun navigate(activity: Context, getTargetIntentRawValue: (String) -> String?, startActivity: Boolean = true): Boolean {
        val intent = getTargetIntent(getTargetIntentRawValue) ?: return false
        if (!startActivity) return true
        return try {
            activity.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e("ActivityNavigator", e)
            false
        }
    }

    /** The same with the value lookup last, for a trailing lambda. */
    fun navigate(activity: Context, startActivity: Boolean = true, getValue: (String) -> String?): Boolean =
        navigate(activity, getValue, startActivity)

    private fun String?.orNullIfBlank() = this?.takeIf { it.isNotBlank() }

    companion object {
        const val KEY_CAMPAIGN_ID = "campaignId"
        const val KEY_DESTINATION = "destination"
        const val KEY_DEEPLINK = "deeplink"
    }
}
