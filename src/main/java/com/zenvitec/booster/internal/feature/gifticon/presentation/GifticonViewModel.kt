/*
 * Holds the gifticon screen's state for one user id and exposes it as LiveData. fetch and publish
 * both post Loading first, then zip a gifticon request with the brand color theme request. They
 * post Loaded when both succeed and Error if either fails. Every subscription is kept in one
 * CompositeDisposable that is cleared when the view model is cleared.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

internal class GifticonViewModel(
    private val fetchGifticons: FetchGifticons,
    private val publishGifticon: PublishGifticon,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String,
) : ViewModel() {

    /**
     * The fragment handles each of these three states in its observer.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Loaded(
            val gifticons: List<Gifticon>,
            val brandColorTheme: BrandColorTheme,
        ) : ViewState()

        object Error : ViewState()
    }

    /**
     * Kept private and mutable; callers only get the read-only LiveData from getViewState.
     */
    private val viewState = MutableLiveData<ViewState>()

    fun getViewState(): LiveData<ViewState> = viewState

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun fetch() {
        // postValue works from any thread, but if several values are posted before the main thread
        // runs, only the last is delivered.
        viewState.postValue(ViewState.Loading)
        val disposable =
            Singles.zip(fetchGifticons(userId), fetchBrandColorTheme())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        viewState.postValue(ViewState.Loaded(pair.first, pair.second))
                    },
                    {
                        viewState.postValue(ViewState.Error)
                    }
                )

        compositeDisposable.add(disposable)
    }

    /**
     * The publish result is used as the whole gifticon list, since Loaded takes a List<Gifticon>,
     * so a successful publish replaces the displayed list.
     */
    fun publish(gifticonId: String) {
        viewState.postValue(ViewState.Loading)
        val disposable =
            Singles.zip(
                publishGifticon(userId, gifticonId),
                fetchBrandColorTheme(),
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        viewState.postValue(ViewState.Loaded(pair.first, pair.second))
                    },
                    {
                        viewState.postValue(ViewState.Error)
                    }
                )
        // Cleared in onCleared together with the fetch subscriptions.
        compositeDisposable.add(disposable)
    }
}
