/*
 * Lists the objects the feed component fills in. FeedHandler gets its component from the provider
 * registered as SelbeRenBenefit.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di

import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity
import com.zenvitec.selberen.benefit.presentation.feed.FeedHandler
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionView
import com.zenvitec.selberen.benefit.presentation.feed.settings.SettingsFragment

/** The feed's objects for one unit, handed to its screens. */
interface FeedComponent {
    fun inject(fragment: SettingsFragment)

    fun inject(factory: BenefitHubFragmentViewModelFactory)

    /**
     * This runs from FeedHandler's init, so its lateinit fields are set before any of its other
     * methods can run.
     */
    fun inject(feedHandler: FeedHandler)

    fun inject(activity: LuckyBoxActivity)

    fun inject(feedPromotionView: FeedPromotionView)
}
