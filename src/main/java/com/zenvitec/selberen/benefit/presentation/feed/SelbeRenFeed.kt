package com.zenvitec.selberen.benefit.presentation.feed

import android.content.Context
import android.net.Uri
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint

class SelbeRenFeed private constructor(
    feedConfig: FeedConfig,
    selbeRenFeedTheme: SelbeRenFeedTheme,
) {
    private val config: FeedConfig = feedConfig
    private var feedHandler: FeedHandler

    /**
     * Pre-load Feed's ad contents that can be shown later.
     * When completed, a listener is triggered if there are ad contents to show.
     */
    fun load(feedLoadListener: FeedLoadListener) {
        // The remote total reward is reset before preloading, so each load starts from a cleared
        // total.
        resetTotalReward()
        feedHandler.preload(object : FeedHandler.FeedPreloadListener {
            override fun onError(error: AdError) {
                feedLoadListener.onError(error)
            }

            override fun onPreloaded() {
                feedLoadListener.onSuccess()
            }
        })
    }

    /**
     * Open an ad activity that shows pre-load ad contents.
     *
     * @param context Context used to start the ad activity.
     */
    fun show(context: Context) {
        val entryPoint = EntryPoint(
            type = EntryPoint.Type.FEED,
        )
        feedHandler.startFeedActivity(context, entryPoint)
    }

    /**
     * The deeplink may be null when the launching intent carries no data.
     */
    internal fun showDeeplink(context: Context, deeplink: Uri?) {
        val entryPoint = EntryPoint(
            type = EntryPoint.Type.DEEPLINK,
            deeplink = deeplink,
        )
        feedHandler.startFeedActivity(context, entryPoint)
    }

    private fun resetTotalReward() {
        feedHandler.resetRemoteRetrieveTotalReward()
    }

    /**
     * Return sum of all ad rewards.
     */
    val availableRewards: Int
        get() = feedHandler.localComputeTotalReward

    /**
     * @return true if advertisement is available
     */
    val isAdAvailable: Boolean
        get() = feedHandler.adsSize > 0

    /**
     * @return true if article is available
     */
    val isArticleAvailable: Boolean
        get() = feedHandler.articlesSize > 0

    val benefitHubFragment: BenefitHubFragment
        /**
         * @return returns fragment of Feed
         */
        get() = BenefitHubFragment.getInstance(
            config,
            EntryPoint(
                EntryPoint.Type.CUSTOM_FRAGMENT,
            ),
        )

    class Builder {
        private var feedConfig: FeedConfig? = null
        private var theme: SelbeRenFeedTheme

        /**
         * @return Builder
         */
        fun feedConfig(feedConfig: FeedConfig): Builder {
            this.feedConfig = feedConfig
            return this
        }

        /**
         * @return Builder
         */
        fun theme(selbeRenFeedTheme: SelbeRenFeedTheme): Builder {
            theme = selbeRenFeedTheme
            return this
        }

        /**
         * @return builds [SelbeRenFeed]
         */
        fun build(): SelbeRenFeed {
            // The config comes from feedConfig() or from the global default read at Builder
            // creation. If neither exists, this throws.
            val config = feedConfig
                ?: throw IllegalStateException("FeedConfig not found. Add config via Builder.feedConfig(FeedConfig) or set Default Feed Config")
            return SelbeRenFeed(config, theme)
        }

        // Property initializers and init blocks run in declaration order, so this replaces the
        // null set above with the global default. The theme is also fixed at Builder creation, so
        // a later setDefaultTheme does not affect this builder.
        init {
            theme = defaultFeedTheme
            feedConfig = SelbeRenBenefitBase.getInstance().getConfig().feedConfig as FeedConfig?
        }
    }

    /**
     * Listener for SelbeRenFeed button.
     */
    interface FeedLoadListener {
        /**
         * Method will be triggered when there is an ad available to show in SelbeRenFeed.
         */
        fun onSuccess()

        /**
         * @see AdError
         */
        fun onError(error: AdError)
    }

    companion object {
        private var customDefaultFeedTheme: SelbeRenFeedTheme? = null

        /**
         * Returns a navigator for feed.
         * The navigator encapsulates all the temporary data required to open feed.
         *
         */
        @JvmStatic
        fun createFeedNavigator(feedConfig: FeedConfig): SelbeRenNavigator {
            return object : SelbeRenNavigator() {
                override fun getUnitId(): String {
                    return feedConfig.unitId
                }

                override fun open(context: Context) {
                    // Each open creates its own FeedHandler with false. It skips the loader reset
                    // and theme registration that the SelbeRenFeed init performs.
                    FeedHandler(feedConfig, false).startFeedActivity(context, getEntryPoint())
                }
            }
        }

        /**
         * Setting application-wide themes.
         * If not set then the default {@link SelbeRenFeedTheme#getDefault()} is set.
         */
        @JvmStatic
        fun setDefaultTheme(selbeRenFeedTheme: SelbeRenFeedTheme) {
            customDefaultFeedTheme = selbeRenFeedTheme
        }

        /**
         * Get the app-wide feed theme. If it's not set then the default {@link SelbeRenFeedTheme#getDefault()} is set.
         */
        @JvmStatic
        val defaultFeedTheme: SelbeRenFeedTheme
            get() = if (customDefaultFeedTheme == null) {
                SelbeRenFeedTheme.default
            } else {
                customDefaultFeedTheme!!
            }
    }

    init {
        // The loader reset and the theme setting are both keyed by unit id, and they run before
        // the FeedHandler is created.
        FeedItemLoaderManager.Companion.reset(feedConfig.unitId)
        FeedThemeManager.set(feedConfig.unitId, selbeRenFeedTheme)
        feedHandler = FeedHandler(feedConfig, true)
    }
}
