/*
 * Loads banners for one user and exposes the result as LiveData view states, plus the index of the
 * banner on screen. A load starts on construction and again on each loadBanners call. The config
 * is fetched on an io thread, and only when the SDK is enabled are banners fetched and paired with
 * that config, so Loaded can carry its auto-swipe interval. States are set with postValue, so
 * loads may finish on any thread, and subscriptions are disposed in onCleared.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class BannerViewModel(
    private val fetchBanners: FetchBanners,
    private val userId: String,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) : ViewModel() {

    /**
     * Exactly one of Loading, Loaded or Error is current at a time.
     */
    sealed class BannerViewState {
        object Loading : BannerViewState()
        data class Loaded(
            val banners: List<Banner> = emptyList(),
            val autoSwipeIntervalMillis: Long,
        ) : BannerViewState()

        data class Error(
            val messageResId: Int,
        ) : BannerViewState()
    }

    var listener: BannerFragmentListener? = null

    /**
     * Each loadBanners call adds a new subscription here; earlier ones are not cancelled.
     */
    private val disposables = CompositeDisposable()
    private val _viewState = MutableLiveData<BannerViewState>()
    val viewState: LiveData<BannerViewState>
        get() = _viewState
    /**
     * Starts at 0, so observers see a position before onBannerShown is first called.
     */
    private val _currentShownBannerPosition = MutableLiveData(0)
    val currentShownBannerPosition: LiveData<Int>
        get() = _currentShownBannerPosition

    init {
        loadBanners()
    }

    fun loadBanners() {
        // Posted before the request, so a retry shows progress again.
        _viewState.postValue(BannerViewState.Loading)
        disposables.add(
            fetchBuzzBoosterConfig.invoke()
                .subscribeOn(Schedulers.io())
                .flatMap({ config ->
                    if (config.sdkEnable) {
                        // Banners are paired with the config so the success branch can read
                        // autoSwipeIntervalMillis.
                        fetchBanners.invoke(userId)
                            .map { banners -> Pair(banners, config) }
                    } else {
                        // A disabled SDK becomes an error, so it follows the same failure path and
                        // message as a failed fetch.
                        Single.error(Throwable("BuzzBooster SDK is disabled - loadBanners skipped"))
                    }
                })
                .subscribe(
                    { (banners, buzzBoosterConfig) ->
                        val autoSwipeIntervalMillis = buzzBoosterConfig.autoSwipeIntervalMillis
                        _viewState.postValue(
                            BannerViewState.Loaded(
                                banners = banners,
                                autoSwipeIntervalMillis = autoSwipeIntervalMillis,
                            ),
                        )
                    },
                    {
                        // Every failure is logged, including the disabled-SDK case.
                        BuzzLog.d(TAG, it)
                        _viewState.postValue(
                            BannerViewState.Error(R.string.bst_fail_to_load_banners),
                        )
                    },
                ),
        )
    }

    fun onBannerShown(position: Int) {
        _currentShownBannerPosition.postValue(position)
    }

    override fun onCleared() {
        // Disposing cancels pending fetches, so nothing is posted after the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

    private companion object {
        private const val TAG = "BuzzBoosterBanner"
    }
}
