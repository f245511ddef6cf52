/*
 * Drives a daily attendance screen. It loads a detail of per-day states from luckyBoxService and
 * attaches native ads, whose callback loaders are wrapped as suspend calls. It exposes the outcome
 * through three LiveData values: a ViewState, a separate toast message and a total reward. Attend
 * and revival requests either run at once or first set ShowInterstitialVideoAd, show the
 * interstitial executor handed in by the view, and resume in closeVideoAd once the view reports
 * the ad closed. The luckyBoxDetail, cpmAd and cpcAd fields hold the latest results and are reused
 * whenever a later state is rebuilt without a new request. Failures map to NetworkError for
 * UnknownHostException and to ServerError for any other exception.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxAlreadyRewardedError
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.bi_event.LuckyBoxBiEventTracker
import com.zenvitec.selberen.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.lib.BuzzLog
import com.zenvitec.buzzsdkmediator.buzzbanner.AdError as BannerAdError
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.net.UnknownHostException

/**
 * luckyBoxUnitId is passed to every NativeAdLoader created here and to the event tracker.
 */
class LuckyBoxActivityViewModel(
    private val luckyBoxService: LuckyBoxService,
    val luckyBoxUnitId: String,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase
) : ViewModel() {
    /**
     * Replaced only by a successful detail load, attendance or revival. It is null until the first
     * success, and requestAttend, requestRevival and the follow-up callbacks do nothing while it
     * is null.
     */
    private var luckyBoxDetail: LuckyBoxDetail? = null
    /**
     * Written only by loadCpmAd's success listener: an empty result sets null, while a load error
     * leaves the previous ad in place.
     */
    private var cpmAd: NativeAd? = null
    /**
     * Written only by loadCpcAd's success listener. loadDetail may skip the cpc load, so this
     * field can still hold an earlier ad while the posted Loaded state carries null.
     */
    private var cpcAd: NativeAd? = null
    /** True once a loaded detail has been shown, so a later load failure only toasts. */
    private var isDetailChecked = false
    /**
     * Set by onInterstitialAdLoaded and cleared just before showing, so each executor is shown at
     * most once.
     */
    private var interstitialExecutor: BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper? = null
    val luckyBoxBiEventTracker = LuckyBoxBiEventTracker(luckyBoxUnitId)

    private val disposables = CompositeDisposable()

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState
    private val _revivalToastMessage = MutableLiveData<String?>()
    val revivalToastMessage: LiveData<String?>
        get() = _revivalToastMessage
    private val _totalReward = MutableLiveData<Int>()
    val totalReward: LiveData<Int>
        get() = _totalReward

    /**
     * The detail load and the total-reward fetch start together and finish in either order. A
     * total-reward failure is only logged, and totalReward then never gets a value.
     */
    init {
        loadDetail()
        viewModelScope.launch {
            try {
                // The Rx chain is awaited on the IO dispatcher. Any error lands in the catch
                // below, including an exception thrown inside the flatMap mapper, which RxJava
                // turns into an error.
                val totalReward = withContext(Dispatchers.IO) {
                    feedRemoteConfigService.feedRemoteConfig
                        .flatMap { fetchTotalReward(it) }
                        .await()
                }
                _totalReward.postValue(totalReward)
            } catch (exception: Exception) {
                BuzzLog.d(TAG, "Failed to load total reward: ${exception.message}")
            }
        }
    }
    /**
     * Builds the reward request from the first filter name returned for index 0. A null request
     * data gives an error Single. If getReward throws while building its Single, the fixed 135000
     * is emitted instead. An empty filter list throws before the try, so that case ends in init's
     * catch rather than in the fallback.
     */
    private fun fetchTotalReward(feedRemoteConfig: FeedRemoteConfig): Single<Int> {
        val firstFilterName = feedRemoteConfig.getFilterNames(0)[0]
        val feedRequestData = feedRemoteConfig.getRequestData(0, firstFilterName)
            ?: return Single.error(Exception("FeedRequestData is null"))
        return try {
            remoteRetrieveTotalRewardUseCase.getReward(
                false,
                feedRequestData.revenueTypes,
                feedRequestData.categories,
                feedRequestData.cpsCategories
            )
        } catch (exception: Exception) {
            BuzzLog.d(TAG, "Failed to load total reward: ${exception.message}")
            // Only a synchronous throw from getReward reaches this value. An error emitted later
            // by the returned Single still goes to init's catch.
            Single.just(135000)
        }
    }


    private suspend fun loadCoviVideoAd(): NativeAd? = suspendCoroutine { continuation ->
        val nativeAdEventListener = object : NativeAdLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                val ad = if (nativeAds.isNotEmpty()) {
                    nativeAds.first()
                } else {
                    BuzzLog.d(TAG, "Failed to load ad ad: No ad")
                    null
                }
                continuation.resume(ad)
            }

            override fun onLoadError(error: AdError) {
                BuzzLog.d(TAG, "Failed to load covi ad. type: ${error.adErrorType}, message: ${error.message}")
                continuation.resume(null)
            }
        }
        NativeAdLoader(luckyBoxUnitId).loadAds(
            nativeAdEventListener,
            NativeAdLoaderParams.Builder()
                .count(1)
                .revenueTypes(arrayOf("cpy"))
                .build()
        )
    }

    /**
     * Suspends until the loader calls back with one cpc ad. It resumes with the first ad, or with
     * null for an empty result or a load error, so it never throws for a failed load.
     */
    private suspend fun loadCpcAd(): NativeAd? = suspendCoroutine { continuation ->
        val nativeAdEventListener = object : NativeAdLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                val ad = if (nativeAds.isNotEmpty()) {
                    nativeAds.first()
                } else {
                    BuzzLog.d(TAG, "Failed to load cpc ad: No ad")
                    null
                }
                cpcAd = ad
                continuation.resume(ad)
            }

            override fun onLoadError(error: AdError) {
                BuzzLog.d(TAG, "Failed to load cpc ad. type: ${error.adErrorType}, message: ${error.message}")
                continuation.resume(null)
            }
        }
        NativeAdLoader(luckyBoxUnitId).loadAds(
            nativeAdEventListener,
            NativeAdLoaderParams.Builder()
                .count(1)
                .revenueTypes(arrayOf("cpc"))
                .build()
        )
    }

    /**
     * Works like loadCpcAd but asks for one cpm ad and stores the result in cpmAd.
     */
    private suspend fun loadCpmAd(): NativeAd? = suspendCoroutine { continuation ->
        val nativeAdEventListener = object : NativeAdLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                val ad = if (nativeAds.isNotEmpty()) {
                    nativeAds.first()
                } else {
                    BuzzLog.d(TAG, "Failed to load ad ad: No ad")
                    null
                }
                cpmAd = ad
                continuation.resume(ad)
            }

            override fun onLoadError(error: AdError) {
                BuzzLog.d(TAG, "Failed to load ad. type: ${error.adErrorType}, message: ${error.message}")
                continuation.resume(null)
            }
        }
        NativeAdLoader(luckyBoxUnitId).loadAds(
            nativeAdEventListener,
            NativeAdLoaderParams.Builder()
                .count(1)
                .revenueTypes(arrayOf("cpm"))
                .build()
        )
    }

    companion object {
        private const val TAG = "LuckyBoxActivityViewModel"
    }

    /**
     * day is today from requestAttend, or the day carried by an Attend interstitial reason.
     */
    private fun handleAttend(day: Int) {
        viewModelScope.launch {
            try {
                // Attendance is requested first; the cpc ad then loads. Ad failures resume with
                // null and never throw, so only the attendance call can reach the catch.
                val luckyBoxDetail = luckyBoxService.requestAttendance(day)
                val cpcAd = loadCpcAd()

                // cpmAd here is the field from the last loadDetail; no new cpm ad is loaded on
                // attendance. When every day is REWARDED, the consecutive reward is shown instead.
                if (luckyBoxDetail.states.all { it == LuckyBoxState.REWARDED }) {
                    _viewState.postValue(ViewState.ConsecutiveRewardSuccess(luckyBoxDetail))
                } else {
                    _viewState.postValue(ViewState.AttendSuccess(luckyBoxDetail, cpmAd, cpcAd))
                }

                // Only a successful attendance replaces the field. On failure the previous detail
                // stays, and the AlreadyRewarded branch reuses it.
                this@LuckyBoxActivityViewModel.luckyBoxDetail = luckyBoxDetail
            } catch (exception: Exception) {
                when (exception) {
                    is UnknownHostException -> _viewState.postValue(ViewState.RequestAttendFailed(ViewState.ErrorType.NetworkError))
                    is LuckyBoxAlreadyRewardedError -> {
                        // If no detail has been loaded yet, no new state is posted.
                        val luckyBoxDetail = luckyBoxDetail ?: return@launch
                        _viewState.postValue(ViewState.Loaded(luckyBoxDetail, cpmAd, cpcAd))
                    }
                    else -> _viewState.postValue(ViewState.RequestAttendFailed(ViewState.ErrorType.ServerError))
                }
                // Every failure is logged except the AlreadyRewarded case with no detail, which
                // returns from the launch before reaching this line.
                BuzzLog.d(TAG, "Failed to attend LuckyBox: ${exception.message}")
            }
        }
    }

    /**
     * day comes straight from requestRevival or from a Revival interstitial reason.
     */
    private fun handleRevival(day: Int) {
        viewModelScope.launch {
            try {
                val newLuckyBoxDetail = luckyBoxService.requestRevival(day)

                withContext(Dispatchers.Main) {
                    // Despite its name, this is true only when every state is REWARDED. For
                    // example, states [REWARDED, SKIPPED] goes to Loaded and shows the revival
                    // text.
                    val hasRewardedState = newLuckyBoxDetail.states.all { it == LuckyBoxState.REWARDED }

                    if (hasRewardedState) {
                        _viewState.postValue(ViewState.ConsecutiveRewardSuccess(newLuckyBoxDetail))
                    } else {
                        _viewState.postValue(ViewState.Loaded(newLuckyBoxDetail, cpmAd, cpcAd))
                        // The toast is posted only on the not-all-rewarded branch and only when
                        // revivalText is non-null. onShowToast resets it to null afterwards.
                        newLuckyBoxDetail.revivalText?.let { _revivalToastMessage.postValue(it) }
                    }
                }

                // As in handleAttend, the field changes only when the request succeeds.
                luckyBoxDetail = newLuckyBoxDetail
            } catch (exception: Exception) {
                when (exception) {
                    is UnknownHostException -> _viewState.postValue(ViewState.RequestRevivalFailed(ViewState.ErrorType.NetworkError))
                    // The day was rewarded already (409): the detail is reloaded to show it.
                    is LuckyBoxAlreadyRewardedError -> _viewState.postValue(ViewState.Retry)
                    else -> _viewState.postValue(ViewState.RequestRevivalFailed(ViewState.ErrorType.ServerError))
                }

                BuzzLog.d(TAG, "Failed to revive LuckyBox: ${exception.message}")
            }
        }
    }

    /**
     * Runs the request held by a pending ShowInterstitialVideoAd state. If the state has moved on,
     * for example to BeforeRequestingRewardedVideoAd after a show error, the request is dropped.
     */
    private fun closeVideoAd() {
        val showInterstitialVideoAd = _viewState.value as? ViewState.ShowInterstitialVideoAd ?: return
        // Resetting to None before dispatching means a second call finds no pending state and does
        // nothing. It also lets requestAttend and requestRevival pass their guards again. The
        // value setter is synchronous and, as with any LiveData setValue, must run on the main
        // thread.
        _viewState.value = ViewState.None
        when (val reason = showInterstitialVideoAd.reason) {
            is ViewState.InterstitialVideoReason.Attend -> handleAttend(reason.day)
            is ViewState.InterstitialVideoReason.Revival -> handleRevival(reason.day)
        }
    }

    /**
     * Called from init and again from onViewStateError. The cpc and cpm loads run one after the
     * other, so the final state waits for both.
     */
    fun loadDetail() {
        viewModelScope.launch {
            try {
                val luckyBoxDetail = luckyBoxService.getLuckyBoxDetail()
                // Stored before the ads load, so a request made while ads are still loading
                // already sees this detail.
                this@LuckyBoxActivityViewModel.luckyBoxDetail = luckyBoxDetail

                var cpcAd: NativeAd? = null
                // today is 1-based, so today = 3 reads states[2]. An index outside states throws
                // here and ends in ServerError. The cpc ad is loaded only when today is already
                // REWARDED.
                if (luckyBoxDetail.states[luckyBoxDetail.today - 1] == LuckyBoxState.REWARDED) {
                    cpcAd = loadCpcAd()
                }

                // A cpm ad is requested on every successful detail load, and RevivalSuccess
                // carries only this ad.
                val cpmAd = loadCpmAd()

                // The revival tutorial appears only while it has not been shown and at least one
                // day is SKIPPED; RevivalSuccess is the state the screen shows it for.
                if (!luckyBoxDetail.hasShownTutorial && luckyBoxDetail.states.contains(
                        LuckyBoxState.SKIPPED)) {
                    _viewState.postValue(ViewState.RevivalSuccess(luckyBoxDetail, cpmAd))
                } else {
                    _viewState.postValue(ViewState.Loaded(luckyBoxDetail, cpmAd, cpcAd))
                }
            } catch (exception: Exception) {
                val errorType = if (exception is UnknownHostException) {
                    ViewState.ErrorType.NetworkError
                } else {
                    ViewState.ErrorType.ServerError
                }
                // Until the view calls onViewStateLoaded with a detail present, a failure is
                // posted as BeforeChecked; after that it is AfterChecked.
                _viewState.postValue(
                    if (isDetailChecked) ViewState.DetailLoadFailedAfterChecked(errorType)
                    else ViewState.DetailLoadFailedBeforeChecked(errorType)
                )
                BuzzLog.d(TAG, "Failed to load LuckyBox detail: ${exception.message}")
            }
        }
    }

    /**
     * Called by the view once it has shown a state. With no detail loaded yet, the flag stays
     * false.
     */
    fun onViewStateLoaded() {
        if (luckyBoxDetail != null) isDetailChecked = true
    }

    fun onReceivedToastMessage() {
        _viewState.value = ViewState.None
    }

    /**
     * Returns to Loaded with the stored detail and ad fields once the consecutive reward has been
     * shown, without a new request.
     */
    fun onReceivedConsecutiveRewardEvent() {
        val luckyBoxDetail = luckyBoxDetail ?: return
        _viewState.postValue(ViewState.Loaded(luckyBoxDetail, cpmAd, cpcAd))
    }

    /**
     * Uses the same path as onReceivedConsecutiveRewardEvent, ending the tutorial shown for
     * RevivalSuccess.
     */
    fun onRevivalTutorialComplete() {
        val luckyBoxDetail = luckyBoxDetail ?: return

        _viewState.postValue(ViewState.Loaded(luckyBoxDetail, cpmAd, cpcAd))
    }

    /**
     * Clearing the message keeps LiveData from delivering the same toast again to a new observer.
     */
    fun onShowToast() {
        _revivalToastMessage.postValue(null)
    }

    fun onViewStateError() {
        loadDetail()
    }

    /**
     * A newer executor replaces an older one that was never shown.
     */
    fun onInterstitialAdLoaded(executor: BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper) {
        interstitialExecutor = executor
    }

    /** Shows the loaded interstitial; without one, the pending request goes ahead at once. */
    fun showInterstitialVideoAd() {
        val executor = interstitialExecutor ?: return closeVideoAd()
        // Cleared before show, so the next request needs a fresh onInterstitialAdLoaded or else
        // proceeds without an ad.
        interstitialExecutor = null
        executor.show()
    }

    /**
     * The pending request runs whatever value completed has.
     */
    fun onInterstitialAdClosedAndRewarded(completed: Boolean) {
        closeVideoAd()
    }

    fun onInterstitialAdRewardedError(error: BannerAdError) {
        BuzzLog.d(TAG, "Failed to show interstitial: ${error.message}")
        // Replacing the pending ShowInterstitialVideoAd means a later closeVideoAd returns early,
        // so the attendance or revival is not sent.
        _viewState.value = ViewState.BeforeRequestingRewardedVideoAd(ViewState.ErrorType.ServerError)
    }

    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun requestAttend() {
        // A pending interstitial blocks repeated taps, so each shown ad leads to at most one
        // attendance.
        if (viewState.value is ViewState.ShowInterstitialVideoAd) {
            return
        }

        // The click event is sent for every tap that passes the guard, even when no detail is
        // loaded.
        luckyBoxBiEventTracker.sendEvent_LuckyBoxParticipationClick_ParticipationClick()

        val luckyBoxDetail = luckyBoxDetail
        // With daily monetization on, attendance waits for the interstitial. With no loaded
        // detail, nothing happens.
        if (luckyBoxDetail != null && luckyBoxDetail.monetizationDailyEnable) {
            val today = luckyBoxDetail.today
            // The state is set synchronously before show, so the guards here and in requestRevival
            // see it at once.
            _viewState.value = ViewState.ShowInterstitialVideoAd(ViewState.InterstitialVideoReason.Attend(today))
            showInterstitialVideoAd()
        } else {
            this.luckyBoxDetail?.let { handleAttend(it.today) }
        }
    }

    fun requestRevival(day: Int) {
        // No detail, or a revivableCount of 0 or less, ends the call. For example, revivableCount
        // = 0 returns at the next check.
        val revivableCount = luckyBoxDetail?.revivableCount ?: return

        if (revivableCount <= 0) {
            return
        }

        if (viewState.value is ViewState.ShowInterstitialVideoAd) {
            return
        }

        // With revival monetization on, the revival waits for the interstitial.
        if (luckyBoxDetail?.monetizationRevivalEnable == true) {
            _viewState.value = ViewState.ShowInterstitialVideoAd(ViewState.InterstitialVideoReason.Revival(day))
            showInterstitialVideoAd()
        } else {
            handleRevival(day)
        }
    }

    /**
     * Screen states posted to the view; the failures carry whether they were network or server.
     */
    sealed class ViewState {
        /**
         * Neutral state set after a pending interstitial or a toast has been consumed.
         */
        object None : ViewState()
        object Retry : ViewState()
        /**
         * videoAd receives the cpm ad everywhere this class builds Loaded, AttendSuccess or
         * RevivalSuccess.
         */
        data class Loaded(
            val luckyBoxDetail: LuckyBoxDetail,
            val videoAd: NativeAd?,
            val cpcAd: NativeAd?,
        ) : ViewState()
        data class AttendSuccess(
            val luckyBoxDetail: LuckyBoxDetail,
            val videoAd: NativeAd?,
            val cpcAd: NativeAd?,
        ) : ViewState()
        data class RevivalSuccess(
            val luckyBoxDetail: LuckyBoxDetail,
            val videoAd: NativeAd?
        ) : ViewState()

        data class ConsecutiveRewardSuccess(
            val luckyBoxDetail: LuckyBoxDetail
        ) : ViewState()

        data class ShowInterstitialVideoAd(
            val reason: InterstitialVideoReason
        ) : ViewState()

        object ShowRewardedInterstitialVideoAd : ViewState()
        object ShowRewardedVideoAd : ViewState()
        /**
         * Posted only when showing the interstitial fails, and always with ServerError.
         */
        data class BeforeRequestingRewardedVideoAd(val errorType: ErrorType) : ViewState()
        /**
         * The split between these two types follows isDetailChecked at the moment of failure.
         */
        data class DetailLoadFailedBeforeChecked(val errorType: ErrorType) : ViewState()
        data class DetailLoadFailedAfterChecked(val errorType: ErrorType) : ViewState()
        data class RequestAttendFailed(val errorType: ErrorType) : ViewState()
        data class RequestRevivalFailed(val errorType: ErrorType) : ViewState()

        sealed class ErrorType {
            object NetworkError : ErrorType()
            object ServerError : ErrorType()
        }

        /**
         * Attend carries today's index as read at request time; Revival carries the day passed to
         * requestRevival.
         */
        sealed class InterstitialVideoReason {
            data class Attend(val day: Int) : InterstitialVideoReason()
            data class Revival(val day: Int) : InterstitialVideoReason()
        }
    }
}
