/*
 * Drives the daily-reward part of a benefit hub screen. It asks remote config and the reward
 * service for data, then reports the results through three callbacks: one for the hub state, one
 * for toast text and one for reward data, so the helper keeps no UI state of its own apart from
 * the loaded ad. Each public call builds an Rx chain that runs on an io thread, delivers on the
 * main thread and is added to the shared CompositeDisposable, so disposing that container cancels
 * every pending request. Opening the detail page either shows a reward that is already attended or
 * requests attendance first. It also starts loading one interstitial ad, which
 * showDailyRewardInterstitial later needs before it will switch to the interstitial state.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.dailyreward

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.zenvitec.selberen.benefit.base.internal.dailyreward.presentation.DailyRewardService
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubState
import com.zenvitec.selberen.benefit.feed.benefithub.bi_event.BenefitHubDailyRewardEntryPoint
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The helper reads viewModel for the current hub state, the interstitial unit id and the event
 * tracker, and writes changes only through the callbacks.
 */
class BenefitHubDailyRewardViewModelHelper(
    val viewModel: BenefitHubFragmentViewModel,
    val compositeDisposable: CompositeDisposable,
    val dailyRewardService: DailyRewardService,
    val feedRemoteConfigService: FeedRemoteConfigService,
    val setStateCallback: (BenefitHubState) -> Unit,
    val setToastMessageCallback: (String) -> Unit,
    val setDailyRewardStateCallback: (DailyReward) -> Unit
) {
    /**
     * Stays null until a load returns at least one ad, and nothing here clears it, so an ad stored
     * by an earlier load is still used by later interstitial checks.
     */
    var interstitialAd: NativeAd? = null
        private set

    /**
     * Resolves the unit id first and then asks a new loader for exactly one ad. It runs after
     * every successful detail-page request, so repeated opens can replace the stored ad.
     */
    private fun loadInterstitial() {
        val disposable = viewModel.dailyRewardInterstitialUnitId
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { interstitialUnitId ->
                    val loader = NativeAdLoader(interstitialUnitId)
                    loader.loadAds(
                        object : NativeAdLoader.OnAdsLoadedListener {
                            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                                // An empty result leaves any earlier ad in place instead of
                                // clearing it.
                                if (nativeAds.isNotEmpty()) {
                                    interstitialAd = nativeAds.first()
                                }
                            }

                            // Load failures are only logged; with no stored ad,
                            // showDailyRewardInterstitial skips straight to the return state.
                            override fun onLoadError(error: AdError) {
                                BuzzLog.d(
                                    TAG,
                                    "Failed to load interstitial ad: $error"
                                )
                            }
                        },
                        NativeAdLoaderParams.Builder().count(1).build()
                    )
                },
                {
                    BuzzLog.d(
                        TAG,
                        "Failed to load interstitial unit id: $it"
                    )
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Decides whether to show the check-in popup. A disabled feature is turned into an error, so
     * it takes the same path as a failed fetch and ends in Idle.
     */
    fun checkCheckInAvailable() {
        compositeDisposable.add(
            feedRemoteConfigService.isDailyRewardEnabled()
                .flatMap {
                    if (it) {
                        dailyRewardService.getDailyReward()
                    } else {
                        Single.error(IllegalStateException("Daily reward is not enabled"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        setDailyRewardStateCallback(it)
                        // The popup needs both conditions: today's entry point is not yet attended
                        // and the service still allows the check-in.
                        if (!it.entryPoint.isAttended() && dailyRewardService.isCheckInAvailable()) {
                            val state = BenefitHubState.ShowDailyRewardCheckIn(it)
                            setStateCallback(state)
                        } else {
                            // Idle wraps the current state value, which may be null here.
                            setStateCallback(BenefitHubState.Idle(viewModel.state.value))
                        }
                    },
                    {
                        BuzzLog.d(TAG, "checkCheckInAvailable error: $it")
                        setStateCallback(BenefitHubState.Idle(viewModel.state.value))
                    }
                )
        )
    }

    /**
     * Runs the same enabled gate as checkCheckInAvailable but only refreshes the reward data; the
     * hub state is never changed and errors are only logged.
     */
    fun checkDailyReward() {
        compositeDisposable.add(
            feedRemoteConfigService.isDailyRewardEnabled()
                .flatMap {
                    if (it) {
                        dailyRewardService.getDailyReward()
                    } else {
                        Single.error(IllegalStateException("Daily reward is not enabled"))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        setDailyRewardStateCallback(it)
                    },
                    { BuzzLog.d(TAG, "checkDailyReward error: $it") }
                )
        )
    }

    /**
     * The current epoch-millisecond time is passed along with the flag; Idle is set in either
     * case, so the popup always closes.
     */
    fun onDailyRewardCheckInClosed(doNotShowToday: Boolean) {
        if (doNotShowToday) {
            dailyRewardService.doNotShowTodayChecked(System.currentTimeMillis())
        }
        setStateCallback(BenefitHubState.Idle(viewModel.state.value))
    }

    fun showDailyRewardDetailPage(
        dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint
    ) {
        val disposable = dailyRewardService.getDailyReward()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    setDailyRewardStateCallback(it)
                    if (it.entryPoint.isAttended()) {
                        // When the popup is open, the return state becomes Idle wrapping the popup
                        // state rather than the popup itself. Any other state is reused as is, and
                        // the !! requires it to be non-null.
                        val state = when (viewModel.state.value) {
                            is BenefitHubState.ShowDailyRewardCheckIn -> {
                                BenefitHubState.ShowDailyRewardDetailPage(
                                    it,
                                    BenefitHubState.Idle(viewModel.state.value)
                                )
                            }

                            else -> {
                                BenefitHubState.ShowDailyRewardDetailPage(
                                    it,
                                    viewModel.state.value!!
                                )
                            }
                        }
                        setStateCallback(state)
                    } else {
                        // Only this unattended branch sends the button-click event on success; the
                        // attended branch sends none.
                        requestAndShowDailyReward(dailyRewardEntryPoint)
                        viewModel.biEventTracker.sendEvent_DailyReward_ReceiveDailyRewardButtonClick(
                            dailyRewardEntryPoint
                        )
                    }
                    // Starts after either branch, before the attendance request has finished.
                    loadInterstitial()
                },
                {
                    BuzzLog.d(TAG, "showDailyRewardDetailPage error: $it")
                    // The throwable is wrapped only to get an error type that chooses the toast
                    // text.
                    val adError = AdError(it)
                    showDailyRewardErrorToast(adError.adErrorType)
                    viewModel.biEventTracker.sendEvent_DailyReward_ReceiveDailyRewardButtonClick(
                        dailyRewardEntryPoint
                    )
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Requests attendance and opens the detail page with the updated reward. It picks the return
     * state by the same rule as showDailyRewardDetailPage, shows the result message and reports
     * the reward.
     */
    private fun requestAndShowDailyReward(dailyRewardEntryPoint: BenefitHubDailyRewardEntryPoint) {
        val disposable = dailyRewardService.requestAttendance()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    setDailyRewardStateCallback(it)
                    val state = when (viewModel.state.value) {
                        is BenefitHubState.ShowDailyRewardCheckIn -> {
                            BenefitHubState.ShowDailyRewardDetailPage(
                                it,
                                BenefitHubState.Idle(viewModel.state.value)
                            )
                        }

                        else -> {
                            BenefitHubState.ShowDailyRewardDetailPage(
                                it,
                                viewModel.state.value!!
                            )
                        }
                    }
                    setStateCallback(state)
                    setToastMessageCallback(it.details.getAttendanceResultMessage())
                    viewModel.biEventTracker.sendEvent_DailyReward_DailyRewardReceived(
                        it.details.getRewardPointAmount(),
                        it.details.getAttendedDays() == it.details.getMaxAttendableDays(),
                        it.details.getAttendedDays(),
                        it.details.getMaxAttendableDays(),
                        dailyRewardEntryPoint
                    )
                },
                {
                    // On failure no state change is made; only the error toast is shown.
                    BuzzLog.d(TAG, "requestAttendance error: $it")
                    val adError = AdError(it)
                    showDailyRewardErrorToast(adError.adErrorType)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Only CONNECTION_TIMEOUT gets the check-network text; every other error type falls back to
     * the try-again text.
     */
    fun showDailyRewardErrorToast(adErrorType: AdError.AdErrorType) {
        val errorMessage = when (adErrorType) {
            AdError.AdErrorType.CONNECTION_TIMEOUT -> {
                R.string.zenvitec_feed_daily_reward_error_message_check_network
            }

            else -> {
                R.string.zenvitec_feed_daily_reward_error_message_try_again
            }
        }
        // The text is resolved through the application context of the base singleton, not through
        // a view context.
        val message = SelbeRenBenefitBase.getInstance().core.applicationContext.getString(
            errorMessage
        )
        setToastMessageCallback(message)
    }

    fun showDailyRewardInterstitial() {
        // From the detail page, the return state is the one stored in it, so after the ad the
        // screen goes back to where the detail page would have returned; from any other state it
        // goes to Idle wrapping that state.
        val toPrevInterstitialState = when (viewModel.state.value) {
            is BenefitHubState.ShowDailyRewardDetailPage -> {
                (viewModel.state.value as BenefitHubState.ShowDailyRewardDetailPage).returnState
            }

            else -> {
                BenefitHubState.Idle(viewModel.state.value)
            }
        }
        // With no loaded ad, the interstitial is skipped and the return state is set directly.
        val state = when (interstitialAd) {
            null -> {
                toPrevInterstitialState
            }

            else -> {
                BenefitHubState.ShowDailyRewardInterstitial(
                    toPrevInterstitialState
                )
            }
        }
        setStateCallback(state)
    }

    companion object {
        private const val TAG = "BenefitHubDailyRewardViewModelHelper"
    }
}
