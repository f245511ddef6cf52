/*
 * Hosts a point summary above a redemption history list, each in its own fragment container, under
 * a toolbar whose icon closes the screen. onCreate inflates the binding and adds each fragment
 * only if the fragment manager does not already hold one under its tag. It then wires
 * swipe-to-refresh and records a page session start. A refresh looks up both fragments by tag and
 * asks each to reload its view state.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityPointRedemptionHistoryBinding
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity

/**
 * PointRedemptionHistoryActivity shows the point amount view at the top and launches [PointFragment]
 * and [PointRedemptionHistoryFragment]. Pulling to refresh reloads both fragments.
 */
internal class PointRedemptionHistoryActivity : DestroyableAppCompatActivity() {
    companion object {
        /**
         * Generates an Intent from [PointRedemptionHistoryActivity] class
         */
        @JvmStatic
        fun makeStartActivityIntent(context: Context) =
            Intent(context, PointRedemptionHistoryActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }

        /** The swipe refresh (MultiTaskDispatcher's other kinds). */
        @JvmStatic
        fun p(activity: PointRedemptionHistoryActivity) = activity.refreshFragments()
    }

    private lateinit var binding: BstActivityPointRedemptionHistoryBinding

    /**
     * Either fragment may be absent; the safe casts skip it. The spinner is stopped right after
     * the reload calls return, not when new data arrives.
     */
    private fun refreshFragments() {
        (supportFragmentManager.findFragmentByTag(PointFragment.TAG) as? PointFragment)?.loadViewState()
        (
            supportFragmentManager.findFragmentByTag("PointRedemptionHistoryFragment")
                as? PointRedemptionHistoryFragment
            )?.loadViewState()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun addPointFragment() {
        // After recreation the fragment manager restores the earlier fragment under this tag, so
        // it is reused instead of a second copy being stacked in the container.
        val pointFragment =
            (
                supportFragmentManager.findFragmentByTag(PointFragment.TAG)
                    ?: PointFragment.newInstance(
                        enableGoToHistoryView = false,
                    )
                ) as PointFragment

        // newInstance(false) above keeps the fragment's go-to-history icon hidden here. The
        // isAdded check means a restored fragment gets no new transaction.
        if (!pointFragment.isAdded) supportFragmentManager.beginTransaction().apply {
            add(R.id.pointContainerView, pointFragment, PointFragment.TAG)
            commit()
        }
    }

    /**
     * The tag literal must match the one in refreshFragments, or pull-to-refresh will not find
     * this fragment.
     */
    private fun addRedemptionHistoryFragment() {
        val redemptionHistoryFragment =
            (
                supportFragmentManager.findFragmentByTag("PointRedemptionHistoryFragment")
                    ?: PointRedemptionHistoryFragment()
                ) as PointRedemptionHistoryFragment

        if (!redemptionHistoryFragment.isAdded) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.pointHistoryContainerView,
                redemptionHistoryFragment,
                "PointRedemptionHistoryFragment",
            )
            commit()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.bst_point_redemption_history_title)
        binding.toolbar.setIconOnClickListener {
            finish()
        }
    }

    private fun initViews() {
        setupToolbar()
        addPointFragment()
        addRedemptionHistoryFragment()
        setupRefresh()
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshFragments()
        }
    }

    /**
     * The binding must be assigned and set as content before initViews, since every setup step
     * reads the lateinit binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityPointRedemptionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // Runs on every onCreate, so a configuration change records another session start.
        UserEventTracker.trackPageSessionStart(Page.PointRedemptionHistory)
    }

    /**
     * Returns the same page that onCreate passes to trackPageSessionStart.
     */
    override fun getBuzzBoosterPage(): Page = Page.PointRedemptionHistory

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag =
        BuzzBoosterActivityTag.POINT_REDEMPTION_HISTORY
}
