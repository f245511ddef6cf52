package com.zenvitec.selberen.benefit.di

import android.content.Context
import com.zenvitec.lib.errortracker.BuzzErrorTracker
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeed
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator

/** Settings and objects of the SDK's entry point. */
object SelbeRenBenefitModule {
    /** Where the error tracker sends its reports; the start command and tests point it at the stand-in. */
    @JvmStatic
    var sentryDsn: String = "https://public@errors.rewards.example/1"

    fun provideBuzzErrorTracker(context: Context): BuzzErrorTracker = BuzzErrorTracker.init(context, sentryDsn)

    /** The roulette's game, one for the SDK: the feed's event zone plays it. */
    private val buzzRoulette by lazy { SdkFeedGame() }

    fun providesBuzzRoulette(): SdkFeedGame = buzzRoulette

    /** The navigator to the app's feed unit (none when the app set no feed). */
    fun provideFeedNavigator(config: SelbeRenBenefitConfig): SelbeRenNavigator? =
        (config.feedConfig as? FeedConfig)?.let { SelbeRenFeed.createFeedNavigator(it) }
}
