/*
 * Public entry point that opens the home screen or a campaign screen from a host Activity, gated
 * on a user session. init builds the single BuzzBoosterCampaign and lets UserComponent inject it,
 * and destroy drops it. Each show method first opens an error screen with a login-needed message
 * when no instance exists, and otherwise starts the requested activity. The companion also holds
 * the opt-in marketing move-button listener, which host apps set and clear.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.app.Activity
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.ui.ErrorActivity

@UserScope
class BuzzBoosterCampaign {

    companion object {

        /**
         * Volatile so that a show call on one thread sees an instance set or cleared by init or
         * destroy on another. Null means init has not run or destroy has run since.
         */
        @Volatile
        private var instance: BuzzBoosterCampaign? = null

        /**
         * Lives on the companion, not the instance, so it stays set across init and destroy. Null
         * means no listener is registered.
         */
        internal var optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener? = null

        @JvmStatic
        internal fun init(userComponent: UserComponent) {
            // Locks on the companion so that two init calls don't interleave. Each call replaces
            // any earlier instance with a new one.
            synchronized(this) {
                instance = BuzzBoosterCampaign()
                userComponent.inject(instance!!)
            }
        }

        @JvmStatic
        internal fun destroy() {
            instance = null
        }

        @JvmStatic
        fun setOptInMarketingCampaignMoveButtonClickListener(optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener) {
            this.optInMarketingCampaignMoveButtonClickListener = optInMarketingCampaignMoveButtonClickListener
        }

        @JvmStatic
        fun removeOptInMarketingCampaignMoveButtonClickListener() {
            this.optInMarketingCampaignMoveButtonClickListener = null
        }

        @JvmStatic
        fun showHome(activity: Activity) {
            startErrorActivityWhenNotInitialized(activity)
            // The null case was already sent to the error screen above, so this launches only when
            // a session exists.
            if (instance != null) {
                HomeActivity.startActivity(activity)
            }
        }

        @JvmStatic
        fun showCampaign(
            activity: Activity,
            campaignId: String
        ) {
            startErrorActivityWhenNotInitialized(activity)
            if (instance != null) {
                CampaignActivity.startActivity(activity, campaignId)
            }
        }

        @JvmStatic
        fun showCampaign(
            activity: Activity,
            campaignType: CampaignType
        ) {
            startErrorActivityWhenNotInitialized(activity)
            if (instance != null) {
                CampaignActivity.startActivity(activity, campaignType)
            }
        }

        /**
         * Title and message are read from the host Activity's string resources, so they follow its
         * locale.
         */
        private fun startErrorActivityWhenNotInitialized(activity: Activity) {
            if (instance == null) {
                ErrorActivity.startActivity(
                    activity,
                    activity.getString(R.string.bst_campaign_title),
                    activity.getString(R.string.bst_login_needed)
                )
            }
        }
    }
}
