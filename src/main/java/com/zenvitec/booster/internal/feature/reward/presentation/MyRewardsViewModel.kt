/*
 * Builds the rewards screen state by fetching the SDK config and, only when that config enables
 * the SDK, the user's rewards, then merging both into one ViewState published through LiveData.
 * loadReward runs the chain on the io scheduler and delivers the result on the main thread. It
 * then either posts a new state or logs a warning, so a failed load leaves the last posted state
 * in place. Each subscription is held in a CompositeDisposable that onCleared disposes.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

internal class MyRewardsViewModel(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val fetchMyRewards: FetchMyRewards,
    private val userId: String,
) : ViewModel() {
    /**
     * A flattened snapshot of the config's plugin flags, the fetched rewards and the brand theme,
     * so the view reads one object instead of the raw config.
     */
    data class ViewState(
        val isPointEnabled: Boolean,
        val isExternalPointEnabled: Boolean,
        val externalPointLandingUrl: String,
        val isGifticonEnabled: Boolean,
        val isCouponEnabled: Boolean,
        val isTicketEnabled: Boolean,
        val myRewards: MyRewards,
        val brandColorTheme: BrandColorTheme,
    )

    private val mutableViewState = MutableLiveData<ViewState>()
    /**
     * This is a read-only view of mutableViewState, and it holds no value until the first
     * successful loadReward.
     */
    val viewState: LiveData<ViewState>
        get() = mutableViewState
    private val disposables = CompositeDisposable()

    /**
     * Each call starts a new, independent fetch chain and adds it to disposables.
     */
    fun loadReward() {
        disposables.add(
            // 1️. Get the BuzzBooster Config first
            fetchBuzzBoosterConfig.invoke()
                .subscribeOn(Schedulers.io())
                // 2. Only get my rewards when the SDK is enabled
                .flatMap { buzzBoosterConfig: BuzzBoosterConfig ->
                    if (buzzBoosterConfig.sdkEnable) {
                        // The rewards are paired with the config that allowed the fetch, so the
                        // subscriber can build the state from both without fetching the config
                        // again.
                        fetchMyRewards.invoke(userId).map { myRewards ->
                            Pair(myRewards, buzzBoosterConfig)
                        }
                    } else {
                        // A disabled SDK is turned into an error so the chain skips to the error
                        // handler, which only logs, and no state is posted.
                        Single.error(Throwable("BuzzBooster SDK is disabled - loadReward skipped"))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                // 3. Configure with the myRewards and buzzBoosterConfig
                .subscribe({ pair ->
                    val (myRewards, buzzBoosterConfig) = pair
                    // externalPointLandingUrl falls back to an empty string whenever the external
                    // point plugin is not Enabled, so it carries meaning only together with
                    // isExternalPointEnabled.
                    mutableViewState.postValue(
                        ViewState(
                            isPointEnabled = buzzBoosterConfig.plugins.point,
                            isExternalPointEnabled = buzzBoosterConfig.plugins.externalPoint is ExternalPointPlugin.Enabled,
                            externalPointLandingUrl = (buzzBoosterConfig.plugins.externalPoint as? ExternalPointPlugin.Enabled)?.landingUrl ?: "",
                            isGifticonEnabled = buzzBoosterConfig.plugins.isGifticonEnabled,
                            isCouponEnabled = buzzBoosterConfig.plugins.isCouponEnabled,
                            isTicketEnabled = buzzBoosterConfig.plugins.isTicketEnabled,
                            myRewards = myRewards,
                            brandColorTheme = buzzBoosterConfig.brandColorTheme,
                        )
                    )
                }, { error ->
                    BuzzLog.w(TAG, error?.message ?: "Failed to fetch my rewards")
                }),
        )
    }

    override fun onCleared() {
        // Disposing cancels any in-flight fetch so it cannot post a state after the ViewModel is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        private const val TAG = "MyRewardsViewModel"
    }
}
