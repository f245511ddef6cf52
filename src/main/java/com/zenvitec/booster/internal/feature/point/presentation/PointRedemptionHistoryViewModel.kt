/*
 * Drives a paged list of point redemption histories for one user. Each loadViewState call fetches
 * the point unit, one page of histories and the brand color theme in parallel on the IO scheduler.
 * It zips the three results and, on the main thread, appends the page to an accumulating item list
 * before publishing Loaded. Scrolling feeds handleLastVisibleItem, which requests the next page
 * near the end of the list, and currentPage advances only after a page succeeds.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PointRedemptionHistoryViewModel(
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchPointUnit: FetchPointUnit,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val mutableViewState = MutableLiveData<ViewState>()

    val viewState: LiveData<ViewState>
        get() = mutableViewState

    /**
     * Zero-based index of the next page to request; it moves only on success, so after an Error
     * the next call asks for the same page again.
     */
    var currentPage = 0
    /**
     * Grows by one page per successful load and is never cleared; every Loaded state is handed
     * this same list.
     */
    private val items = mutableListOf<PointRedemptionHistoryItemViewState>()

    init {
        loadViewState()
    }

    /**
     * Fires only on an exact match: with 20 items loaded, the next page is requested when position
     * 15 is the last visible one. With fewer than 5 items the target is negative, so no further
     * page is requested from here.
     */
    fun handleLastVisibleItem(lastVisibleItemPosition: Int) {
        if (lastVisibleItemPosition == items.size - SPARE_COUNT) {
            loadViewState()
        }
    }

    fun loadViewState() {
        mutableViewState.postValue(ViewState.Loading)
        val pointUnit = fetchPointUnit.invoke(userId).subscribeOn(Schedulers.io())
        val redemptionHistoryListSingle =
            fetchPointRedemptionHistories.invoke(userId, currentPage).subscribeOn(Schedulers.io())
        val brandColorThemeSingle = fetchBrandColorTheme.invoke().subscribeOn(Schedulers.io())

        val disposable = Single.zip(
            pointUnit,
            redemptionHistoryListSingle,
            brandColorThemeSingle,
        ) { first, second, third ->
            return@zip listOf(first, second, third)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pointAndUnit ->
                (pointAndUnit as List<*>).let {
                    // The indexes follow the zip argument order: 0 is the point unit string, 1 the
                    // history page, 2 the brand color theme; every row of this page carries the
                    // same unit.
                    items.addAll(((it[1] as List<*>).map { item ->
                        PointRedemptionHistoryItemViewState(
                            item as PointRedemptionHistory,
                            it[0] as String,
                        )
                    }))
                    mutableViewState.postValue(
                        ViewState.Loaded(
                            items,
                            it[2] as BrandColorTheme,
                        )
                    )
                    ++currentPage
                }
            }, {
                mutableViewState.postValue(ViewState.Error)
            })
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposing cancels any page request still in flight, so it cannot post to a cleared view
        // model.
        disposables.dispose()
        super.onCleared()
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Loaded(
            val items: List<PointRedemptionHistoryItemViewState> = listOf(),
            val brandColorTheme: BrandColorTheme,
        ) : ViewState()

        object Error : ViewState()
    }

    data class PointRedemptionHistoryItemViewState(
        val pointRedemptionHistory: PointRedemptionHistory,
        val pointUnit: String,
    )

    companion object {
        // Number of items before the end of the list at which the next page is requested.
        const val SPARE_COUNT = 5
    }
}
