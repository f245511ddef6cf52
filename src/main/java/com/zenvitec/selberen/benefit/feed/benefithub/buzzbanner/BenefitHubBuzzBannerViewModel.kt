/*
 * Turns remote config and app bar scrolling into a banner view state. Two remote-config streams
 * supply a placement id and an enabled flag, and tryInitializeBanner moves the state from Idle to
 * Initialize once both have arrived with the flag true. After that it observes app bar collapse
 * state without a lifecycle and maps it to Show or Hide. It also reads a pop or feed bridge-banner
 * flag, depending on the entry point, and writes the placement id or null to the repository.
 * onCleared must be called to remove that observer and dispose every subscription.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.buzzbanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenvitec.selberen.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.selberen.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class BenefitHubBuzzBannerViewModel(
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val appBarCollapseState: LiveData<AppBarCollapseState>,
    private val feedBannerConfigRepository: FeedBannerConfigRepository,
    private val entryPoint: EntryPoint?,
) {
    /**
     * The placement ID for the banner, retrieved from RemoteConfig.
     */
    var placementId: String? = null

    /**
     * Stays false until the enabled stream emits true, and tryInitializeBanner refuses to run
     * while it is false.
     */
    private var feedBottomBannerEnabled: Boolean = false
    private val state: MutableLiveData<BenefitHubBuzzBannerViewState> =
        MutableLiveData(BenefitHubBuzzBannerViewState.Idle)
    fun getState(): LiveData<BenefitHubBuzzBannerViewState> = state

    private val bridgeBannerEnabled = MutableLiveData(false)
    fun isBridgeBannerEnabled(): LiveData<Boolean> = bridgeBannerEnabled

    private val disposables = CompositeDisposable()
    /**
     * Kept in a field so that stopObservingAppBarState removes the same instance that
     * observeForever registered; a fresh lambda would not match.
     */
    private val appBarObserver = Observer<AppBarCollapseState> { updateStateFromAppBar(it) }

    init {
        observeFeedBottomBanner()
    }

    /**
     * Both subscriptions call this because the id and the flag can arrive in either order. For
     * example, if the id arrives first, it returns at the flag check; when true arrives later, the
     * state becomes Initialize(id).
     */
    private fun tryInitializeBanner() {
        val id = placementId ?: return
        if (!feedBottomBannerEnabled) return
        // Only Idle passes, so later emissions from either stream do nothing, and the app bar
        // observer and bridge subscription are added at most once.
        if (state.value != BenefitHubBuzzBannerViewState.Idle) return

        state.value = BenefitHubBuzzBannerViewState.Initialize(id)
        // The state is set to Initialize first, because observeForever delivers any current app
        // bar value at once and replaces Initialize with Show or Hide.
        observeAppBarState()
        initBannerConfig(id)
    }

    private fun observeFeedBottomBanner() {
        disposables.add(
            feedRemoteConfigService.getFeedBottomBannerPlacementId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { id ->
                        placementId = id
                        tryInitializeBanner()
                    },
                    {
                        BuzzLog.d("BenefitHubBuzzBannerViewModel", "Failed to load FeedBottomBannerPlacementId", it)
                    }
                )
        )

        disposables.add(
            feedRemoteConfigService.isFeedBottomBannerEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { enabled ->
                        feedBottomBannerEnabled = enabled
                        tryInitializeBanner()
                    },
                    {
                        BuzzLog.d("BenefitHubBuzzBannerViewModel", "Failed to load isFeedBottomBannerEnabled", it)
                    }
                )
        )
    }

    /**
     * An entry point of type POP selects the pop bridge flag, while a null entry point or any
     * other type selects the feed flag.
     */
    private fun initBannerConfig(placementId: String) {
        if (entryPoint?.type == EntryPoint.Type.POP) {
            initPopBridgeBannerConfig(placementId)
        } else {
            initFeedBridgeBannerConfig(placementId)
        }

        // This runs before the bridge flag arrives on the main thread, and that callback then
        // keeps the id or replaces it with null.
        feedBannerConfigRepository.setBannerPlacementId(placementId)
    }

    private fun initFeedBridgeBannerConfig(placementId: String) {
        BuzzLog.d("BenefitHubBuzzBannerViewModel", "initFeedBridgeBannerConfig placementId: $placementId")
        disposables.add(feedRemoteConfigService.isFeedBridgeBannerEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enabled ->
                    bridgeBannerEnabled.value = enabled
                    // A false flag clears the id that initBannerConfig stored, and a failed load
                    // leaves it stored.
                    if (enabled) {
                        feedBannerConfigRepository.setBannerPlacementId(placementId)
                    } else {
                        feedBannerConfigRepository.setBannerPlacementId(null)
                    }
                },
                {
                    BuzzLog.e("BenefitHubBuzzBannerViewModel", "Failed to load isFeedBridgeBannerEnabled", it)
                }
            ))
    }

    private fun initPopBridgeBannerConfig(placementId: String) {
        BuzzLog.d("BenefitHubBuzzBannerViewModel", "initPopBridgeBannerConfig placementId: $placementId")
        disposables.add(feedRemoteConfigService.isPopBridgeBannerEnabled()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enabled ->
                    bridgeBannerEnabled.value = enabled
                    if (enabled) {
                        feedBannerConfigRepository.setBannerPlacementId(placementId)
                    } else {
                        feedBannerConfigRepository.setBannerPlacementId(null)
                    }
                },
                {
                    BuzzLog.e("BenefitHubBuzzBannerViewModel", "Failed to load isPopBridgeBannerEnabled", it)
                }
            ))
    }

    private fun observeAppBarState() {
        // observeForever is not tied to any lifecycle, so updates keep arriving until onCleared
        // removes the observer.
        appBarCollapseState.observeForever(appBarObserver)
    }

    private fun stopObservingAppBarState() {
        appBarCollapseState.removeObserver(appBarObserver)
    }

    /**
     * Disposing also cancels remote-config loads that have not finished, so no state change
     * follows this call.
     */
    fun onCleared() {
        stopObservingAppBarState()
        disposables.dispose()
    }

    /**
     * Only COLLAPSED shows the banner, and every other collapse state hides it.
     */
    private fun updateStateFromAppBar(state: AppBarCollapseState) {
        val newState = when (state) {
            AppBarCollapseState.COLLAPSED -> BenefitHubBuzzBannerViewState.Show
            else -> BenefitHubBuzzBannerViewState.Hide
        }
        this.state.value = newState
    }

    /**
     * Each helper returns Unit and drops whatever the captured lambda returns.
     */
    companion object {
        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$accept$0`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$1`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$2`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$3`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$4`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$5`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$6`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$7`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
    }
}
