/*
 * Runs the benefit hub feed screen: it loads remote config and filter tabs, loads feed items for
 * the selected filter through Rx chains, and keeps the screen's progress in a BenefitHubState held
 * in LiveData that the screen observes. Several public methods set a state that another public
 * method then handles. processInitialListLoadedState sets CheckAdIdChanged, checkAdIdChanged moves
 * to ShowAdIdChangedDialog or CheckBaseReward, and checkBaseReward ends in Idle or
 * ShowBaseRewardPopup. Rx subscriptions here and in the lucky box helper go into one
 * CompositeDisposable, which onCleared disposes. Coroutine work runs in viewModelScope. The
 * selected filter is never stored as a number; it is read from the isSelected flags in
 * filterItemList.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.selberen.benefit.core.models.BaseReward
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.selberen.benefit.feed.benefithub.bi_event.BenefitHubBiEventTracker
import com.zenvitec.selberen.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.filter.BenefitHubFilterItem
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.BenefitHubLuckyBoxViewModelHelper
import com.zenvitec.selberen.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.profile.BenefitHubProfileBannerUseCase
import com.zenvitec.selberen.benefit.feed.benefithub.scroll.AppBarCollapseState
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.selberen.benefit.presentation.Launcher
import com.zenvitec.selberen.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.SingleLiveEvent
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.selberen.benefit.presentation.feed.game.FeedGame
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class BenefitHubFragmentViewModel(
    application: Application,
    private val feedConfig: FeedConfig,
    private val entryPoint: EntryPoint,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val profileBannerUseCase: BenefitHubProfileBannerUseCase,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    internal val luckyBoxService: LuckyBoxService,
    private val baseRewardUseCase: BaseRewardUseCase,
    private val privacyPolicyManager: PrivacyPolicyManager,
    private val authManager: AuthManager,
    private val feedItemLoaderManager: FeedItemLoaderManager,
    private val optInPopUseCase: OptInPopUseCase,
    private val buzzRoulette: SdkFeedGame?,
    private val getExternalProfileUseCase: GetExternalProfileUseCase?,
    private val feedBannerConfigRepository: FeedBannerConfigRepository,
    private val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase,
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
    private val adIdChangeTrackService: AdIdChangeTrackService,
) : AndroidViewModel(application) {
    /**
     * Built from the unit id and entry point. init sends the feed view event and onCleared sends
     * the session end event. onFragmentResume reloads the current filter when this tracker reports
     * the session expired.
     */
    internal val biEventTracker = BenefitHubBiEventTracker(feedConfig.unitId, entryPoint)

    /**
     * Written only inside setState. Many transitions wrap the previous value, as in
     * Idle(state.value), so the screen can return to where it was.
     */
    private val state = MutableLiveData<BenefitHubState>()
    private val showInquiryPage = SingleLiveEvent(false)
    private val showProfileBanner = MutableLiveData<Boolean>()
    private val luckyBoxEntry = MutableLiveData<LuckyBoxEntry>()
    private val openPrivacyPolicyPage = SingleLiveEvent(false)
    /**
     * Starts EXPANDED. The same LiveData is handed to buzzBannerViewModel, and
     * onSwipeDownAndScrollUp reads it to decide whether to show the scroll-to-top button.
     */
    private val appBarCollapseState = MutableLiveData(AppBarCollapseState.EXPANDED)
    private val collapseAppBar = SingleLiveEvent(false)
    /**
     * Shows DEFAULT_TOTAL_REWARD until initTotalReward answers. After that it holds the loaded
     * value, or on failure 0 in an age policy error and the default otherwise. onAgePolicyError
     * also forces 0.
     */
    private val totalReward = MutableLiveData(DEFAULT_TOTAL_REWARD)
    private val showScrollToTopButton = MutableLiveData(false)
    private val hideBaseRewardDialog = MutableLiveData(false)
    private val boosterBannerVisible = MutableLiveData<Boolean>()
    /**
     * Kotlin runs property initializers in order, so appBarCollapseState must stay declared above
     * this one or getAppBarCollapseState() would hand over null. This nested model is created
     * directly, so onCleared must clear it by hand.
     */
    val buzzBannerViewModel = BenefitHubBuzzBannerViewModel(
        feedRemoteConfigService = feedRemoteConfigService,
        appBarCollapseState = getAppBarCollapseState(),
        feedBannerConfigRepository = feedBannerConfigRepository,
        entryPoint = entryPoint,
    )
    private val feedDynamicBannerPlacementId = MutableLiveData<String>()
    private val toastMessageId = MutableLiveData<Int>()
    /**
     * Starts as one selected placeholder item with an empty name, so getSelectedFilterIndex
     * returns 0 before loadConfigs replaces the list with the real filter names.
     */
    private val filterItemList = MutableLiveData(listOf(BenefitHubFilterItem("", 0, true)))
    private val showLoadingView = MutableLiveData<Boolean>()

    /**
     * Set by onRefreshButtonClicked and cleared only when setShowLoadingView(false) is called.
     */
    var refreshButtonClicked = false
        private set
    /**
     * Counts refresh presses since the last reset. It is reset in init, on an actual filter
     * change, in processInitialListLoadedState and through resetRetryCount.
     */
    private var retryCount = 0
    /**
     * Copied from the remote config in loadConfigs. Until then loadMoreOnScroll never loads more.
     */
    private var autoLoadingEnabled = false
    private var privacyPolicyBottomSheetShown = false
    /**
     * Set to true when a network fetch fails and to false when one succeeds. While it is true,
     * scroll loading stops until onFilterClicked clears it or a refresh fetch succeeds.
     */
    private var loadFailed = false
    /**
     * True when the ALL filter load ended in WAITING_FOR_RESPONSE or EMPTY_RESPONSE. Any
     * successful loadFilterItems clears it. tryOpenLuckyBoxDetailPage reads it to refuse opening.
     */
    private var isFirstPageError = false
    val isPrivacyPolicyBottomSheetShown: Boolean
        get() = privacyPolicyBottomSheetShown

    /**
     * Holds every subscription this class starts, and those of the lucky box helper too. Disposing
     * it in onCleared stops their callbacks from writing LiveData after the model is cleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Declared after disposables so the helper receives an initialized container. It gets setState
     * so its state changes go through the same main-dispatcher path as the rest.
     */
    private val luckyBoxViewModelHelper = BenefitHubLuckyBoxViewModelHelper(
        viewModel = this,
        compositeDisposable = disposables,
        setStateCallback = ::setState,
    )

    /**
     * The pair of flags pushed through updateEventZone whenever loadEventZoneEnabled finishes or
     * the privacy policy grant is processed.
     */
    data class EventZoneState(
        val isLuckyBoxEnabled: Boolean,
        val isRouletteEnabled: Boolean,
    )

    /**
     * Both flags start false and are changed only by loadEventZoneEnabled. They must be declared
     * before updateEventZone, whose initial value reads them.
     */
    private var luckyBoxEnabled: Boolean = false
    private var rouletteEnabled: Boolean = false
    private val updateEventZone = SingleLiveEvent(
        EventZoneState(isLuckyBoxEnabled = luckyBoxEnabled, isRouletteEnabled = rouletteEnabled),
    )

    /**
     * Reacts only to the banner item click event name. The "target" value becomes null when it is
     * missing or is not a String. It is registered in init and removed in onCleared, and only
     * while the booster is enabled.
     */
    private val boosterUserEventListener = object : UserEventListener {
        override fun onUserEvent(userEvent: UserEvent) {
            if (userEvent.name == BUZZ_BANNER_ITEM_CLICK) {
                val target = userEvent.values?.get("target") as? String
                getBiEventTracker().sendEvent_BuzzboosterBanner_BuzzboosterBannerClick(target)
            }
        }
    }

    /**
     * The state is not set here. The first state comes from initialize(). These steps only start
     * background loads, send the feed view event and register the listener.
     */
    init {
        resetRetryCount()
        initBuzzRoulette()
        observeBannerPlacementId()
        biEventTracker.sendEvent_Feed_FeedView()
        getBuzzBooster()?.addUserEventListener(boosterUserEventListener)
        updateLuckyBoxEntry()
    }

    /**
     * Disposal comes before super.onCleared. viewModelScope coroutines, including pending setState
     * calls, are cancelled by the framework during clearing.
     */
    override fun onCleared() {
        getBuzzBooster()?.removeUserEventListener(boosterUserEventListener)
        buzzBannerViewModel.onCleared()
        disposables.dispose()
        biEventTracker.sendEvent_Feed_SessionEnd()
        super.onCleared()
    }

    /**
     * Works only in an Idle state with auto loading on and no failed fetch. Example: with 20
     * cached items, lastIndex is 19. A lastVisiblePosition of 15 re-emits the cached list, and 19
     * fetches the next page with refresh=false. Either way the result is set as ListLoaded with
     * STAY, and errors are dropped.
     */
    private fun loadMoreOnScroll(lastVisiblePosition: Int) {
        if (state.value !is BenefitHubState.Idle) return
        if (!autoLoadingEnabled) return
        if (loadFailed) return

        getCachedItemList(getSelectedFilterIndex())
            .flatMap { itemList ->
                // Fetch the next items only when the end of the list is visible
                if (lastVisiblePosition < itemList.lastIndex) {
                    Single.just(itemList)
                } else {
                    fetchItemList(getSelectedFilterIndex(), false)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setState(BenefitHubState.ListLoaded(it, BenefitHubFragment.ScrollTo.STAY))
            }, {
            })
            .let { disposables.add(it) }
    }

    /**
     * Each emitted placement id is copied into feedDynamicBannerPlacementId. Errors are ignored,
     * so the LiveData may never get a value.
     */
    private fun observeBannerPlacementId() {
        feedRemoteConfigService.getFeedDynamicBannerPlacementId()
            .subscribe({
                feedDynamicBannerPlacementId.value = it
            }, {
            })
            .let { disposables.add(it) }
    }

    /**
     * True only when the state is one of the two privacy errors and ads can now be allocated.
     * onFragmentResume then restarts the flow from Created.
     */
    private fun isPrivacyPolicyErrorState(): Boolean {
        return (state.value is BenefitHubState.PrivacyPolicyNotGrantedError ||
                state.value is BenefitHubState.PrivacyPolicyRevokedError) &&
            privacyPolicyManager.canAllocateAd()
    }

    /**
     * On failure the last good entry is kept. A disabled placeholder entry is set only when
     * nothing was ever loaded, so observers always receive some value.
     */
    private fun updateLuckyBoxEntry() {
        viewModelScope.launch {
            try {
                val entry = luckyBoxService.getLuckyBoxEntry()
                luckyBoxEntry.value = entry
            } catch (e: Exception) {
                if (luckyBoxEntry.value == null) {
                    luckyBoxEntry.value = LuckyBoxEntry(false, "", "", false)
                }
            }
        }
    }

    /**
     * The fetch result itself is discarded. The chain always ends by reading the loader's cache
     * for the filter, so callers get the cached list after the fetch. A fetch error is turned into
     * an empty list, and any error that reaches callers comes from that cache read.
     */
    private fun fetchItemList(
        filterIndex: Int,
        refresh: Boolean,
    ): Single<List<FeedListItem>> {
        return feedRemoteConfigService.feedRemoteConfig
            .flatMap { feedRemoteConfig ->
                feedItemLoaderManager.getFeedListItemLoader(feedConfig, filterIndex)
                    .fetchItemList(feedRemoteConfig, filterIndex, refresh)
            }
            .doOnSuccess { loadFailed = false }
            .doOnError { loadFailed = true }
            .onErrorResumeNext { Single.just(emptyList<FeedListItem>()) }
            .flatMap { getCachedItemList(filterIndex) }
    }

    /**
     * Looks up the loader for feedConfig and the filter on every call, then reads its cached items
     * using the current remote config.
     */
    private fun getCachedItemList(filterIndex: Int): Single<List<FeedListItem>> {
        BuzzLog.d(TAG, "getCachedItemList filterIndex: $filterIndex")
        return feedRemoteConfigService.feedRemoteConfig
            .flatMap { feedRemoteConfig ->
                feedItemLoaderManager.getFeedListItemLoader(feedConfig, filterIndex)
                    .getCachedItemList(feedRemoteConfig, filterIndex)
            }
    }

    /**
     * Needs both the roulette and the profile use case. It acts only when the roulette is
     * integrated, its profile is not set, and the user profile has an adId. Errors from the
     * profile request are ignored, so the profile stays unset for the life of this model.
     */
    private fun initBuzzRoulette() {
        if (buzzRoulette == null) {
            BuzzLog.d(TAG, "initBuzzRoulette FAIL buzzRoulette is null")
            return
        }
        if (getExternalProfileUseCase == null) {
            BuzzLog.d(TAG, "initBuzzRoulette FAIL getExternalProfileUseCase is null")
            return
        }
        if (buzzRoulette.isIntegrated) {
            if (!buzzRoulette.isProfileSet) {
                val adId = authManager?.userProfile?.adId ?: return
                getExternalProfileUseCase.execute(feedConfig.unitId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ profile ->
                        BuzzLog.d(TAG, "initBuzzRoulette TRY buzzRoulette.setProfile")
                        buzzRoulette.setProfile(profile, adId)
                    }, {
                        // Do nothing
                    })
                    .let { disposables.add(it) }
            } else {
                BuzzLog.d(TAG, "initBuzzRoulette BYPASS buzzRoulette.profile is already set")
            }
        } else {
            BuzzLog.d(TAG, "initBuzzRoulette FAIL buzzRoulette is not integrated")
        }
    }

    /**
     * Resolves the remote config first because the reward use case needs it together with the
     * filter index.
     */
    private fun loadTotalRewardSingle(filterIndex: Int): Single<Int> {
        return feedRemoteConfigService.feedRemoteConfig
            .flatMap { feedRemoteConfig ->
                remoteRetrieveTotalRewardUseCase.execute(feedRemoteConfig, filterIndex)
            }
    }

    /**
     * Called through processInitialListLoadingState with the selected filter. A successful value
     * is also passed to cacheReward.
     */
    private fun initTotalReward(filterIndex: Int) {
        loadTotalRewardSingle(filterIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reward ->
                totalReward.value = reward
                remoteRetrieveTotalRewardUseCase.cacheReward(reward)
            }, {
                BuzzLog.d(TAG, "loadTotalReward error. message: ${it.message}")
                // Reads the state at the moment the error arrives. A GOOGLE_AGE_POLICY
                // CampaignError by then shows 0 instead of the default reward.
                if (isAgePolicyError()) {
                    totalReward.value = 0
                } else {
                    totalReward.value = DEFAULT_TOTAL_REWARD
                }
            })
            .let { disposables.add(it) }
    }

    /**
     * isInit chooses the Initial* loading and loaded states over the plain List* ones. isFetch
     * forces a network refresh. Otherwise the cache is read first, and only an EMPTY_RESPONSE
     * cache error falls back to a fetch. For example, a CONNECTION_TIMEOUT from the cache passes
     * straight to the error mapping below and becomes NetworkError.
     */
    private fun loadFilterItems(
        isInit: Boolean,
        isFetch: Boolean,
        filterIndex: Int,
        scrollTo: BenefitHubFragment.ScrollTo,
    ) {
        if (isInit) {
            setState(BenefitHubState.InitialListLoading)
        } else {
            setState(BenefitHubState.ListLoading)
        }

        val singleList = if (isFetch) {
            fetchItemList(filterIndex, true)
        } else {
            getCachedItemList(filterIndex).onErrorResumeNext {
                val errorType = AdError(it).adErrorType
                if (errorType == AdError.AdErrorType.EMPTY_RESPONSE) {
                    fetchItemList(filterIndex, true)
                } else {
                    Single.error(it)
                }
            }
        }

        singleList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ itemList ->
                isFirstPageError = false
                if (isInit) {
                    setState(BenefitHubState.InitialListLoaded(itemList.toMutableList()))
                } else {
                    setState(BenefitHubState.ListLoaded(itemList.toMutableList(), scrollTo))
                }
            }, { throwable ->
                val adError = AdError(throwable)
                BuzzLog.d(
                    TAG,
                    "loadFilterList error. type: ${adError.adErrorType}, message: ${adError.message}",
                )
                when (adError.adErrorType) {
                    AdError.AdErrorType.CONNECTION_TIMEOUT -> {
                        setState(BenefitHubState.NetworkError(adError))
                    }
                    AdError.AdErrorType.SERVER_ERROR -> {
                        setState(BenefitHubState.ServerError(adError))
                    }
                    AdError.AdErrorType.WAITING_FOR_RESPONSE, AdError.AdErrorType.EMPTY_RESPONSE -> {
                        if (filterIndex == ALL_FILTER_INDEX) {
                            isFirstPageError = true
                        }
                        // state.value!! needs a state to be applied already. It holds the most
                        // recently applied state, which setState may not yet have replaced with
                        // the loading state set at the top.
                        setState(BenefitHubState.CampaignError(adError, state.value!!))
                    }
                    AdError.AdErrorType.GOOGLE_AGE_POLICY -> {
                        setState(BenefitHubState.CampaignError(adError, state.value!!))
                    }
                    AdError.AdErrorType.INVALID_PARAMETERS -> {
                        setState(BenefitHubState.ServerError(adError))
                    }
                    AdError.AdErrorType.UNKNOWN, AdError.AdErrorType.NOT_INITIALIZED, AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED -> {
                        val errorMessage =
                            "BenefitHubFragmentViewModel loadFilterList error. type: ${adError.adErrorType}, message: ${adError.message}"
                        setState(BenefitHubState.UnknownError(errorMessage))
                    }
                    else -> {
                        // Do nothing
                    }
                }
            })
            .let { disposables.add(it) }
    }

    /**
     * Guards userId and adId again, because this runs with whatever profile authManager holds at
     * call time. Both guards return to Idle wrapping the current state. On success the popup text
     * is the amount followed by "P", so an amount of 50 shows "50P".
     */
    private fun requestBaseReward(baseReward: BaseReward) {
        if (getUserProfile().userId.isNullOrEmpty()) {
            BuzzLog.d(
                TAG,
                "requestBaseReward error: userId is null or empty. userId: ${getUserProfile().userId}",
            )
            setState(BenefitHubState.Idle(state.value))
            return
        }
        if (getUserProfile().adId.isNullOrEmpty()) {
            BuzzLog.d(
                TAG,
                "requestBaseReward error: adId is empty. adId: ${getUserProfile().adId}",
            )
            setState(BenefitHubState.Idle(state.value))
            return
        }
        baseRewardUseCase.requestBaseReward(
            getUserProfile().userId!!,
            getUserProfile().adId,
            getUserProfile().userDeviceId,
            feedConfig.unitId,
            baseReward,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setState(BenefitHubState.ShowBaseRewardPopup("${baseReward.amount}P"))
            }, {
                BuzzLog.d(TAG, "requestBaseReward error: $it")
                setState(BenefitHubState.Idle(state.value))
            })
            .let { disposables.add(it) }
    }

    /**
     * Returns null when the booster is disabled, which makes init and onCleared skip the listener.
     */
    private fun getBuzzBooster(): BuzzBooster? {
        return if (isBuzzBoosterEnabled()) {
            BuzzBooster.getInstance()
        } else {
            null
        }
    }

    /**
     * The assignment runs in a coroutine on mainDispatcher, so reading state.value right after
     * calling this can still return the previous state. After onCleared cancels viewModelScope,
     * calls here no longer change the state.
     */
    private fun setState(newState: BenefitHubState) {
        viewModelScope.launch(mainDispatcher) {
            state.value = newState
        }
    }

    /**
     * Read on each call, so two calls in one method can see different profiles if authManager's
     * profile changes in between.
     */
    private fun getUserProfile(): UserProfile {
        return authManager.userProfile
    }

    /**
     * Zips the feed config with the opt-in flag and unpacks the pair from a two-element list by
     * position and cast. Success sets autoLoadingEnabled, the filter tabs and the opt-in flag,
     * then sets ConfigsLoaded. Failure sets UnknownError.
     */
    fun loadConfigs() {
        loadEventZoneEnabled()
        val singleFeedRemoteConfig = feedRemoteConfigService.feedRemoteConfig
        val singleIsOptInPopEnabled = feedRemoteConfigService.isOptInPopEnabled()
        Single.zip(singleFeedRemoteConfig, singleIsOptInPopEnabled) { config, isOptInPopEnabled ->
            listOf(config, isOptInPopEnabled)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results ->
                val config = results[0] as FeedRemoteConfig
                val isOptInPopEnabled = results[1] as Boolean
                BuzzLog.d(
                    TAG, "loadConfigs.\n" +
                            "\tisAutoLoadingEnabled: ${config.isAutoLoadingEnabled}\n" +
                            "\tfeedRemoteConfig: $config\n" +
                            "\tisOptInPopEnabled: $isOptInPopEnabled\n",
                )
                autoLoadingEnabled = config.isAutoLoadingEnabled
                val filterList = ArrayList<BenefitHubFilterItem>()
                // getSelectedFilterIndex is evaluated against the old list, which stays in place
                // until the assignment below. The first load therefore selects index 0 from the
                // placeholder. If the old index exceeds the new names, no tab is selected.
                config.getFilterNames(DEFAULT_TAB_INDEX)
                    .forEachIndexed { index, name ->
                        filterList.add(
                            BenefitHubFilterItem(
                                name,
                                index,
                                index == getSelectedFilterIndex(),
                            ),
                        )
                    }
                filterItemList.value = filterList
                optInPopUseCase.setOptInPopEnabled(isOptInPopEnabled)
                setState(BenefitHubState.ConfigsLoaded(config))
            }, { e ->
                setState(BenefitHubState.UnknownError("BenefitHubFragmentViewModel loadConfigs error: $e"))
            })
            .let { disposables.add(it) }
    }

    /**
     * The close time is stored through the use case before hiding, so later checks of
     * canShowProfileBanner can take it into account.
     */
    fun onProfileBannerCloseButtonClicked() {
        profileBannerUseCase.setProfileBannerClosedTimestamp(System.currentTimeMillis())
        showProfileBanner.value = false
    }

    fun onListLoaded() {
        setState(BenefitHubState.Idle(state.value))
    }

    fun onProfileBannerClicked() {
        setState(BenefitHubState.ShowProfileBottomSheet)
    }

    fun onProfileBottomSheetCloseButtonClicked() {
        setState(BenefitHubState.Idle(state.value))
    }

    /**
     * Rebuilds the SDK core profile with the new birth year and gender and writes it back. It then
     * calls FeedItemLoaderManager.reset for this unit and restarts the flow from Created.
     */
    fun onProfileBottomSheetSubmitButtonClicked(
        birthYear: Int,
        gender: UserProfile.Gender,
    ) {
        val userProfile =
            UserProfile.Builder(SelbeRenBenefitBase.getInstance().core.userProfile)
                .birthYear(birthYear)
                .gender(gender)
                .build()
        SelbeRenBenefitBase.getInstance().core.userProfile = userProfile
        FeedItemLoaderManager.reset(feedConfig.unitId)
        showProfileBanner.value = false
        setState(BenefitHubState.Created(state.value))
    }

    /**
     * The app bar collapses even when the current tab is tapped again. Only a real change resets
     * the retries and loadFailed, moves the selection, loads cache-first while scrolling to TOP,
     * and sends the click event with the name of the new tab.
     */
    fun onFilterClicked(filterIndex: Int) {
        collapseAppBar.value = true
        if (filterIndex == getSelectedFilterIndex()) return

        resetRetryCount()
        loadFailed = false
        val updated = filterItemList.value?.mapIndexed { index, item ->
            BenefitHubFilterItem(item.name, item.index, index == filterIndex)
        }
        filterItemList.value = updated
        loadFilterItems(false, false, filterIndex, BenefitHubFragment.ScrollTo.TOP)
        biEventTracker.sendEvent_Feed_AdFilterClick(
            filterItemList.value!![filterIndex].name,
            filterIndex,
        )
    }

    /**
     * Returns "" when the filter list is null.
     */
    fun getCurrentFilterName(): String {
        return filterItemList.value?.get(getSelectedFilterIndex())?.name ?: ""
    }

    fun onBaseRewardDialogCloseButtonClicked() {
        setState(BenefitHubState.Idle(state.value))
    }

    fun onPrivacyPolicyButtonClicked() {
        setState(BenefitHubState.PrivacyPolicyNotGrantedError(privacyPolicyManager))
    }

    fun onOpenPrivacyPolicyButtonClicked() {
        openPrivacyPolicyPage.value = true
    }

    /**
     * A granted privacy policy after a privacy error wins and returns early. Otherwise a pending
     * lucky box check shows the interstitial, an expired session reloads the current filter with
     * STAY, and the banner and modal flags are then re-read from remote config.
     */
    fun onFragmentResume() {
        if (isPrivacyPolicyErrorState()) {
            setState(BenefitHubState.Created(state.value))
            return
        }
        if (state.value is BenefitHubState.CheckLuckyBoxInterstitial) {
            luckyBoxViewModelHelper.showLuckyBoxInterstitial((state.value as BenefitHubState.CheckLuckyBoxInterstitial).returnState)
            updateLuckyBoxEntry()
        }
        if (biEventTracker.isSessionExpired()) {
            loadFilterItems(false, false, getSelectedFilterIndex(), BenefitHubFragment.ScrollTo.STAY)
        }
        feedRemoteConfigService.getBuzzBenefitUserProfileBannerEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ enabled ->
                if (enabled) {
                    // Shown only when the remote flag is on and the use case allows it for the
                    // current user profile. A remote error leaves the previous value.
                    showProfileBanner.value =
                        profileBannerUseCase.canShowProfileBanner(getUserProfile())
                } else {
                    showProfileBanner.value = false
                }
            }, {
            })
            .let { disposables.add(it) }
        feedRemoteConfigService.getBuzzBenefitPopActivationModalEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ enabled ->
                if (enabled) {
                    if (optInPopUseCase.shouldShowOptInAndShowPopDialog()) {
                        BuzzLog.d(
                            TAG, "showOptInPopAndShowPopDialogIfNeeded: shouldShowOptInAndShowPopButton is true",
                        )
                        // The use case is marked before the modal state is set, so a later resume
                        // in the same hub does not show the dialog again.
                        optInPopUseCase.setDoNotShowDialogUntilRestartBenefitHub()
                        setState(BenefitHubState.ShowPopActivationModalDialog(optInPopUseCase))
                    } else {
                        BuzzLog.d(
                            TAG, "showOptInPopAndShowPopDialogIfNeeded: shouldShowOptInAndShowPopButton is false",
                        )
                    }
                } else {
                    BuzzLog.d(TAG, "BuzzBenefitPopActivationModalEnabled remote config is false")
                }
            }, {
            })
            .let { disposables.add(it) }
    }

    /**
     * Resets the toast id to 0 and restarts the flow from Created, wrapping the current state.
     */
    fun onFragmentStateChanged() {
        toastMessageId.value = 0
        setState(BenefitHubState.Created(state.value))
    }

    fun onInquiryButtonClicked() {
        showInquiryPage.value = true
    }

    /**
     * retryCount goes up before the check, so with MAX_RETRY_COUNT 3, presses 1 to 3 reload with a
     * fetch and press 4 gives up. On a CampaignError, giving up means Finish on the ALL filter, or
     * else a switch to ALL, which resets the count. A NetworkError gives Finish, and any other
     * state gives Finish at once. A reload is initial only on the ALL filter.
     */
    fun onRefreshButtonClicked() {
        refreshButtonClicked = true
        retryCount += 1
        when (state.value) {
            is BenefitHubState.CampaignError -> {
                if (retryCount > MAX_RETRY_COUNT) {
                    if (getSelectedFilterIndex() == ALL_FILTER_INDEX) {
                        setState(BenefitHubState.Finish)
                    } else {
                        onFilterClicked(ALL_FILTER_INDEX)
                    }
                } else {
                    loadFilterItems(
                        getSelectedFilterIndex() == ALL_FILTER_INDEX,
                        true,
                        getSelectedFilterIndex(),
                        BenefitHubFragment.ScrollTo.TOP,
                    )
                }
            }
            is BenefitHubState.NetworkError -> {
                if (retryCount > MAX_RETRY_COUNT) {
                    setState(BenefitHubState.Finish)
                } else {
                    loadFilterItems(
                        getSelectedFilterIndex() == ALL_FILTER_INDEX,
                        true,
                        getSelectedFilterIndex(),
                        BenefitHubFragment.ScrollTo.TOP,
                    )
                    loadEventZoneEnabled()
                    updateLuckyBoxEntry()
                }
            }
            else -> {
                setState(BenefitHubState.Finish)
            }
        }
    }

    fun onItemListScrollStateIdle(lastVisiblePosition: Int) {
        loadMoreOnScroll(lastVisiblePosition)
    }

    fun onScrollInducerButtonClicked() {
        biEventTracker.sendEvent_Feed_ScrollDownForMoreClick()
        collapseAppBar.value = true
    }

    /**
     * The button shows only while the app bar is COLLAPSED.
     */
    fun onSwipeDownAndScrollUp() {
        showScrollToTopButton.value = appBarCollapseState.value == AppBarCollapseState.COLLAPSED
    }

    fun onSwipeUpAndScrollDown() {
        showScrollToTopButton.value = false
    }

    /**
     * Waits BASE_REWARD_CLOSE_TIMER milliseconds, then hides the dialog only if the popup is still
     * the current state. If it was already closed to Idle, nothing happens.
     */
    fun startBaseRewardCloseTimer() {
        viewModelScope.launch(mainDispatcher) {
            delay(BASE_REWARD_CLOSE_TIMER)
            if (state.value is BenefitHubState.ShowBaseRewardPopup) {
                hideBaseRewardDialog.value = true
            }
        }
    }

    /**
     * Sets Created only when no state exists yet, so a model that already holds a state keeps it.
     */
    fun initialize() {
        if (state.value != null) return
        setState(BenefitHubState.Created(null))
    }

    fun onPrivacyPolicyRevoked() {
        setState(BenefitHubState.PrivacyPolicyRevokedError(privacyPolicyManager))
    }

    fun onPrivacyPolicyGranted() {
        setState(BenefitHubState.PrivacyPolicyGranted)
    }

    /**
     * Passes the interaction on to both the profile banner and opt-in use cases.
     */
    fun setUserInteractedWithAd() {
        profileBannerUseCase.setUserInteractedWithAd()
        optInPopUseCase.setUserInteractedWithAd()
    }

    suspend fun getLuckyBoxUnit(): LuckyBoxUnit? {
        return luckyBoxService.getLuckyBoxUnit()
    }

    /**
     * Refuses with a toast when the ALL filter's first page failed with a campaign error, or when
     * no lucky box unit is available. postValue is used because this suspend function may run off
     * the main thread.
     */
    suspend fun tryOpenLuckyBoxDetailPage() {
        if (state.value is BenefitHubState.CampaignError && isFirstPageError) {
            toastMessageId.postValue(R.string.zenvitec_feed_lucky_box_error_message_try_again)
        } else if (luckyBoxService.getLuckyBoxUnit() == null) {
            toastMessageId.postValue(R.string.zenvitec_feed_lucky_box_error_message_try_again)
        } else {
            openLuckyBoxDetailPage()
        }
    }

    /**
     * Saves the current state as the page's return state, then starts loading the interstitial
     * through the helper.
     */
    suspend fun openLuckyBoxDetailPage() {
        setState(
            BenefitHubState.ShowLuckyBoxDetailPage(state.value!!, luckyBoxService.getLuckyBoxUnit())
        )
        luckyBoxViewModelHelper.loadInterstitial()
    }

    /**
     * The saved return state is used on the next onFragmentResume, which asks the helper to show
     * the interstitial and refreshes the lucky box entry.
     */
    fun onLuckyBoxDetailPageShowed(returnState: BenefitHubState) {
        setState(BenefitHubState.CheckLuckyBoxInterstitial(returnState))
    }

    /**
     * Returns to the state saved in ShowLuckyBoxInterstitial. If another state is current, it logs
     * and falls back to Idle.
     */
    fun onLuckyBoxInterstitialCloseButtonClicked() {
        if (state.value is BenefitHubState.ShowLuckyBoxInterstitial) {
            setState((state.value as BenefitHubState.ShowLuckyBoxInterstitial).returnState)
        } else {
            BuzzLog.e(TAG, "onLuckyBoxInterstitialCloseButtonClicked: state is not ShowLuckyBoxInterstitial")
            setState(BenefitHubState.Idle(state.value))
        }
    }

    fun onPopActivationFailed() {
        setState(BenefitHubState.Idle(state.value))
    }

    fun onAgePolicyError() {
        totalReward.value = 0
        showProfileBanner.value = false
    }

    internal fun getLuckyBoxInterstitialUnitId(): Single<String> {
        return feedRemoteConfigService.getLuckyBoxInterstitialUnitId()
    }

    /**
     * True only for a CampaignError whose error type is GOOGLE_AGE_POLICY.
     */
    fun isAgePolicyError(): Boolean {
        if (state.value !is BenefitHubState.CampaignError) return false
        return (state.value as BenefitHubState.CampaignError).adError.adErrorType == AdError.AdErrorType.GOOGLE_AGE_POLICY
    }

    internal fun getLuckyBoxInterstitialBannerPlacementId(): Single<String> {
        return feedRemoteConfigService.getLuckyBoxInterstitialBannerPlacementId()
    }

    fun getLuckyBoxInterstitialNativeAd(): NativeAd? {
        return luckyBoxViewModelHelper.interstitialAd
    }

    /**
     * Starts the initial list load cache-first, scrolling to BOTTOM, and re-emits the last known
     * event zone flags.
     */
    fun processPrivacyPolicyGrantedState() {
        loadFilterItems(true, false, getSelectedFilterIndex(), BenefitHubFragment.ScrollTo.BOTTOM)
        updateEventZone.value = EventZoneState(luckyBoxEnabled, rouletteEnabled)
    }

    /**
     * A loaded first page resets the retries and starts the ad id check.
     */
    fun processInitialListLoadedState() {
        resetRetryCount()
        setState(BenefitHubState.CheckAdIdChanged)
    }

    /**
     * Builds request data for tab 0 and the selected filter name. A filter index outside the names
     * throws inside flatMap, which Rx routes to the error callback. If the ad id changed, the
     * dialog state is set. Otherwise the current adId is stored. Any error skips straight to
     * CheckBaseReward without storing.
     */
    fun checkAdIdChanged() {
        feedRemoteConfigService.feedRemoteConfig
            .flatMap {
                val requestData = it.getRequestData(
                    0,
                    it.getFilterNames(0)[getSelectedFilterIndex()],
                )
                if (requestData == null) {
                    return@flatMap Single.error<Boolean>(Exception("FeedRequestData is null"))
                }
                adIdChangeTrackService.trackAdIdChange(
                    false,
                    requestData.revenueTypes,
                    requestData.categories,
                    requestData.cpsCategories,
                    getUserProfile().adId,
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isAdIdChanged ->
                if (isAdIdChanged) {
                    setState(BenefitHubState.ShowAdIdChangedDialog)
                } else {
                    adIdChangeTrackService.storeAdId(getUserProfile().adId)
                    setState(BenefitHubState.CheckBaseReward)
                }
            }, {
                BuzzLog.d(TAG, "checkAdIdChanged error: ", it)
                setState(BenefitHubState.CheckBaseReward)
            })
            .let { disposables.add(it) }
    }

    /**
     * Yes stores the current adId before moving on. No moves on without storing it.
     */
    fun onAdIdChangedDialogClosedWithYes() {
        adIdChangeTrackService.storeAdId(getUserProfile().adId)
        setState(BenefitHubState.CheckBaseReward)
    }

    fun onAdIdChangedDialogClosedWithNo() {
        setState(BenefitHubState.CheckBaseReward)
    }

    /**
     * Runs only when the profile has a non-empty userId and adId. A fetched amount above 0 is
     * requested as a reward. An amount of 0 or below, or an error, returns to Idle.
     */
    fun checkBaseReward() {
        if (getUserProfile().userId.isNullOrEmpty()) {
            BuzzLog.d(
                TAG,
                "checkBaseReward error: userId is null or empty. userId: ${getUserProfile().userId}",
            )
            setState(BenefitHubState.Idle(state.value))
            return
        }
        if (getUserProfile().adId.isNullOrEmpty()) {
            BuzzLog.d(
                TAG,
                "checkBaseReward error: adId is empty. adId: ${getUserProfile().adId}",
            )
            setState(BenefitHubState.Idle(state.value))
            return
        }
        baseRewardUseCase.fetchFeedBaseReward(
            getUserProfile().userId!!,
            getUserProfile().adId,
            getUserProfile().userDeviceId,
            feedConfig.unitId,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reward ->
                if (reward.amount > 0) {
                    requestBaseReward(reward)
                } else {
                    setState(BenefitHubState.Idle(state.value))
                }
            }, {
                BuzzLog.d(TAG, "checkBaseReward error: ", it)
                setState(BenefitHubState.Idle(state.value))
            })
            .let { disposables.add(it) }
    }

    /**
     * Reads the privacy manager from the SDK base component rather than the injected
     * privacyPolicyManager, and sets Granted or NotGrantedError.
     */
    fun checkPrivacyPolicy() {
        viewModelScope.launch(mainDispatcher) {
            if (isPrivacyPolicyAllowed()) {
                setState(BenefitHubState.PrivacyPolicyGranted)
            } else {
                setState(BenefitHubState.PrivacyPolicyNotGrantedError(privacyPolicyManager))
            }
        }
    }

    /**
     * Does nothing when no roulette was supplied. The listener ignores every callback.
     */
    fun navigateToRoulette(activity: Activity) {
        buzzRoulette?.start(activity, object : FeedGame.Listener {
            override fun onResume() {
                // NOOP
            }

            override fun onPause() {
                // NOOP
            }

            override fun onClose() {
                // NOOP
            }
        })
    }

    /**
     * When buzzRoulette is null, body is never called. Otherwise body receives true once launch
     * completes and false on error.
     */
    fun checkRouletteAvailability(body: (Boolean) -> Unit) {
        BuzzLog.d(TAG, "checkRouletteAvailability")
        if (buzzRoulette == null) return

        val context = getApplication<Application>()
        buzzRoulette.launch(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                body(true)
            }, {
                body(false)
            })
            .let { disposables.add(it) }
    }

    fun processInitialListLoadingState() {
        initTotalReward(getSelectedFilterIndex())
    }

    private fun isPrivacyPolicyAllowed(): Boolean {
        return SelbeRenBenefitBase.getInstance()
            .benefitBaseComponent
            .privacyPolicyManager()
            .canAllocateAd()
    }

    fun setNewAppBarCollapseState(newState: AppBarCollapseState) {
        appBarCollapseState.value = newState
    }

    fun setPrivacyPolicyBottomSheetShown(shown: Boolean) {
        privacyPolicyBottomSheetShown = shown
    }

    fun getLauncher(): Launcher {
        return feedConfig.launcher
    }

    fun isBuzzBoosterEnabled(): Boolean {
        return SelbeRenBenefitBase.getInstance().isBuzzBoosterEnabled
    }

    internal fun getBuzzBenefitHeaderEnabled(): Single<Boolean> {
        return feedRemoteConfigService.getBuzzBenefitHeaderEnabled()
    }

    /**
     * Only a null userId counts as not set. An empty userId counts as set here, unlike
     * checkBaseReward, which rejects both.
     */
    fun checkUserProfileIsSet() {
        if (getUserProfile().userId == null) {
            setState(BenefitHubState.ProfileNotSetError)
        } else {
            setState(BenefitHubState.ProfileIsSet)
        }
    }

    fun checkFamiliesPolicy() {
        if (isRestrictedByFamiliesPolicyUseCase()) {
            setState(BenefitHubState.RestrictedByFamiliesPolicyError)
        } else {
            setState(BenefitHubState.UnrestrictedByFamiliesPolicy)
        }
    }

    /**
     * The booster banner counts as visible only after a success report. Loading and errors hide
     * it.
     */
    fun boosterBannerOnLoading() {
        boosterBannerVisible.value = false
    }

    fun boosterBannerOnError() {
        boosterBannerVisible.value = false
    }

    fun boosterBannerOnSuccess() {
        boosterBannerVisible.value = true
    }

    /**
     * The two reads run in sequence. If the lucky box read throws, nothing changes. If the
     * roulette read throws, luckyBoxEnabled is already updated but no event is emitted and the
     * roulette is not told.
     */
    private fun loadEventZoneEnabled() {
        viewModelScope.launch {
            try {
                luckyBoxEnabled = luckyBoxService.getLuckyBoxEnabled()
                rouletteEnabled = feedRemoteConfigService.isFeedRouletteEnabled().await()
                updateEventZone.value = EventZoneState(luckyBoxEnabled, rouletteEnabled)
                buzzRoulette?.setZenvitecEnabled(rouletteEnabled)
            } catch (e: Exception) {
                BuzzLog.d(TAG, "loadEventZoneEnabled error: ", e)
            }
        }
    }

    /**
     * With filters ["All", "Shop"], "Shop" returns 1. "Game" gives -1, which takeIf turns into
     * null, so the result is ALL_FILTER_INDEX and an error is logged. A null list takes the same
     * fallback.
     */
    internal fun getFilterIndexFromName(filterName: String): Int {
        if (filterName.isEmpty()) {
            BuzzLog.e(TAG, "filterName is empty. Return ALL_FILTER_INDEX.")
            return ALL_FILTER_INDEX
        }
        return filterItemList.value?.indexOfFirst {
            it.name == filterName
        }.takeIf { it != -1 } ?: ALL_FILTER_INDEX.also {
            BuzzLog.e(TAG, "Cannot find filter index from name: $filterName. Return ALL_FILTER_INDEX.")
        }
    }

    fun resetRetryCount() {
        retryCount = 0
    }

    /**
     * Hiding the loading view also clears refreshButtonClicked.
     */
    fun setShowLoadingView(isShow: Boolean) {
        showLoadingView.value = isShow
        if (!isShow) {
            refreshButtonClicked = false
        }
    }

    /**
     * These getters hand out the mutable LiveData typed as read-only LiveData, so observers cannot
     * post values through them.
     */
    fun getBoosterBannerVisible() = boosterBannerVisible as LiveData<Boolean>

    fun getShowInquiryPage() = showInquiryPage as LiveData<Boolean>

    fun getShowLoadingView() = showLoadingView as LiveData<Boolean>

    fun getShowProfileBanner() = showProfileBanner as LiveData<Boolean>

    fun getLuckyBoxEntry() = luckyBoxEntry as LiveData<LuckyBoxEntry>

    fun getShowScrollToTopButton() = showScrollToTopButton as LiveData<Boolean>

    fun getAppBarCollapseState() = appBarCollapseState as LiveData<AppBarCollapseState>

    fun getFilterItemList() = filterItemList as LiveData<List<BenefitHubFilterItem>>

    fun getCollapseAppBar() = collapseAppBar as LiveData<Boolean>

    fun getTotalReward() = totalReward as LiveData<Int>

    /**
     * Returns the current count as a plain Int, not an observable value.
     */
    fun getRetryCount() = retryCount

    fun getToastMessageId() = toastMessageId as LiveData<Int>

    fun getFeedDynamicBannerPlacementId() = feedDynamicBannerPlacementId as LiveData<String>

    fun getOpenPrivacyPolicyPage() = openPrivacyPolicyPage as LiveData<Boolean>

    fun getState() = state as LiveData<BenefitHubState>

    fun getHideBaseRewardDialog() = hideBaseRewardDialog as LiveData<Boolean>

    fun getUpdateEventZone() = updateEventZone as LiveData<EventZoneState>

    /**
     * Returns -1 when the list exists but no item is selected. The fallback 0 applies only when
     * the list is null.
     */
    fun getSelectedFilterIndex(): Int {
        return filterItemList.value?.indexOfFirst { it.isSelected } ?: 0
    }

    fun getBiEventTracker() = biEventTracker

    companion object {
        private const val TAG = "BenefitHubFragmentViewModel"
        const val ALL_FILTER_INDEX = 0
        const val DEFAULT_TAB_INDEX = 0
        /**
         * With this limit of 3, the fourth refresh press after a reset gives up in
         * onRefreshButtonClicked.
         */
        private const val MAX_RETRY_COUNT = 3
        const val DEFAULT_TOTAL_REWARD = 135000
        /**
         * Passed to coroutine delay, so it is 1800 milliseconds.
         */
        private const val BASE_REWARD_CLOSE_TIMER = 1800L
        /**
         * Compared with UserEvent.name in boosterUserEventListener.
         */
        private const val BUZZ_BANNER_ITEM_CLICK = "bb_benefit_banner_item_click"

        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$accept$0`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$1`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$2`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$3`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$4`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$5`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$6`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$apply$0`(captured: (Any?) -> Any?, value: Any?): Any? = captured(value)
        @JvmStatic fun `lambda$apply$1`(captured: (Any?) -> Any?, value: Any?): Any? = captured(value)
        @JvmStatic fun `lambda$apply$2`(captured: (Any?) -> Any?, value: Any?): Any? = captured(value)
    }
}
