/*
 * Home screen that stacks three fragments (points, the user's rewards and the campaign list entry
 * point) under a toolbar, inside a swipe-to-refresh layout. onCreate inflates the binding first,
 * then attaches each fragment by tag, wires the toolbar, the refresh and the point-area click, and
 * logs a page visit. Each fragment is looked up by its tag before a new one is created, so after
 * recreation the ones the FragmentManager restored are reused. Pulling to refresh asks the point
 * and rewards fragments to reload and then clears the spinner, while the campaign list is left as
 * is. The companion's p and q forward to the private click and refresh handlers.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityHomeBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

internal class HomeActivity : DestroyableAppCompatActivity() {
    private lateinit var binding: BstActivityHomeBinding

    override fun getBuzzBoosterActivityTag() = BuzzBoosterActivityTag.HOME

    override fun getBuzzBoosterPage() = Page.Home

    companion object {
        /**
         * Builds an explicit Intent with no extras, and startActivity below uses it as is.
         */
        fun makeStartActivityIntent(context: Context) = Intent(context, HomeActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }

        /** The point container's click (ClickDispatcher kind 5). */
        @JvmStatic
        fun p(activity: HomeActivity, view: View) = activity.onPointHistoryClick(view)

        /** The swipe refresh (MultiTaskDispatcher kind 0x13). */
        @JvmStatic
        fun q(activity: HomeActivity) = activity.refreshFragments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before any of the add or setup calls below, since they all read it.
        binding = BstActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addPointFragment()
        addMyRewardsFragment()
        addCampaignListFragment()
        setupToolbar()
        setupSwipeRefresh()
        trackPageVisit()
    }

    private fun addPointFragment() {
        // On recreation the tagged fragment has already been restored, so it is reused rather than
        // replaced by a new one. The cast fails with ClassCastException if that tag ever holds
        // another fragment type.
        val pointFragment = (supportFragmentManager.findFragmentByTag("PointFragment") ?: PointFragment.newInstance(true)) as PointFragment

        supportFragmentManager.commit {
            // Replacing under a fixed tag keeps at most one PointFragment in the container. The
            // commit runs asynchronously, so findFragmentByTag may not return the fragment until
            // it has executed.
            replace(R.id.pointContainerView, pointFragment, "PointFragment")
        }
        // The whole container opens redemption history, and the companion's p calls the same
        // handler.
        binding.pointContainerView.setOnClickListener(::onPointHistoryClick)
    }

    private fun onPointHistoryClick(view: View) {
        PointRedemptionHistoryActivity.startActivity(this)
        UserEventTracker.track(UserEventType.POINT_VIEW_CLICK)
    }

    private fun addMyRewardsFragment() {
        val myRewardsFragment = (supportFragmentManager.findFragmentByTag("MyRewardsFragment") ?: MyRewardsFragment.newInstance()) as MyRewardsFragment

        supportFragmentManager.commit {
            replace(R.id.myRewardsContainerView, myRewardsFragment, "MyRewardsFragment")
        }
    }

    private fun addCampaignListFragment() {
        val campaignListEntryPointFragment =
            supportFragmentManager.findFragmentByTag("CampaignListFragment")
                ?: ListEntryPointFragment()

        supportFragmentManager.commit {
            replace(
                R.id.campaignContainerView,
                campaignListEntryPointFragment,
                "CampaignListFragment"
            )
        }
    }

    private fun setupToolbar() {
        binding.campaignToolbar.setTitle(R.string.bst_campaign_title)
        binding.campaignToolbar.setIconOnClickListener {
            finish()
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshFragments()
        }
    }

    private fun refreshFragments() {
        val pointFragment = supportFragmentManager.findFragmentByTag("PointFragment")
        // The fragments are looked up by tag at refresh time. One that is missing or has another
        // type is skipped rather than causing a failure.
        if (pointFragment != null && pointFragment is PointFragment) {
            pointFragment.loadViewState()
        }
        val myRewardsFragment = supportFragmentManager.findFragmentByTag("MyRewardsFragment")
        if (myRewardsFragment != null && myRewardsFragment is MyRewardsFragment) {
            myRewardsFragment.loadViewState()
        }
        // The spinner is cleared as soon as the loadViewState calls return. This does not wait for
        // any work those calls start.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun trackPageVisit() {
        // The page name "home" is sent with PAGE_VISIT, and a page session for Page.Home is
        // started after that.
        val eventValues =
            mapOf(UserEventValueKey.PAGE_NAME to "home")
        UserEventTracker.track(
            UserEventType.PAGE_VISIT,
            eventValues
        )
        UserEventTracker.trackPageSessionStart(Page.Home)
    }
}
