/*
 * Loads the current point for one user once on creation and exposes it as LiveData, falling back
 * to NoPointViewState when the fetch errors or signals completion. loadViewState can be called
 * again to refresh, and each fetch's disposable is kept until the view model is cleared.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.point.domain.Point
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
internal class PointViewModel(
    private val fetchPoint: FetchPoint,
    private val userId: String,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Starts as NoPointViewState, so an observer attached before the first fetch returns sees the
     * empty state rather than no value.
     */
    private val mutableViewState = MutableLiveData<ViewState>(ViewState.NoPointViewState)

    val viewState: LiveData<ViewState>
        get() = mutableViewState

    init {
        loadViewState()
    }

    fun loadViewState() {
        val fetchPointDisposable =
            fetchPoint.invoke(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { point ->
                        mutableViewState.postValue(ViewState.PointLoadedViewState(point))
                    },
                    {
                        // A failed fetch and, below, a completion both leave the screen in the
                        // empty state instead of a separate error state.
                        mutableViewState.postValue(ViewState.NoPointViewState)
                    },
                    {
                        mutableViewState.postValue(ViewState.NoPointViewState)
                    },
                )
        disposables.add(fetchPointDisposable)
    }

    override fun onCleared() {
        // Disposing cancels a fetch still in flight so it cannot post to a cleared view model.
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        /** A fetch that completed without a point (MultiTaskDispatcher kind 0x16). */
        @JvmStatic
        fun b(viewModel: PointViewModel) = viewModel.mutableViewState.postValue(ViewState.NoPointViewState)
    }

    sealed class ViewState {
        object NoPointViewState : ViewState()
        data class PointLoadedViewState(val point: Point) : ViewState()
    }
}
