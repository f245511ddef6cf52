/*
 * Loads the list entry points for one user and exposes the outcome as a view state that the UI
 * observes. loadCampaigns first posts Loading. It then runs the fetch on the IO scheduler and
 * handles the result on the main thread. A non-empty result becomes Loaded; an empty result or a
 * failure becomes Error with a message resource. Each subscription goes into a composite
 * disposable, which onCleared disposes so that pending requests stop.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class ListEntryPointViewModel(
    private val fetchListEntryPoints: FetchListEntryPoints,
    private val userId: String,
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val viewStateData = MutableLiveData<CampaignViewState>()
    val viewState: LiveData<CampaignViewState>
        get() = viewStateData

    fun loadCampaigns() {
        // postValue can be called from any thread and delivers the state on the main thread.
        viewStateData.postValue(CampaignViewState.Loading)
        val single = fetchListEntryPoints.invoke(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val campaignsLoadedHandler: (List<ListEntryPoint>) -> Unit = { campaigns ->
            val viewState = if (campaigns.isEmpty()) {
                // An empty list is shown as an error with its own message, not as an empty Loaded
                // state.
                CampaignViewState.Error(R.string.bst_empty_campaign_message)
            } else {
                CampaignViewState.Loaded(campaigns)
            }
            viewStateData.postValue(viewState)
        }

        val campaignsErrorHandler: (Throwable) -> Unit = {
            viewStateData.postValue(CampaignViewState.Error(R.string.bst_fail_to_load_campaigns))
        }
        val listEntryPointRequestDisposable = single.subscribe(
            campaignsLoadedHandler,
            campaignsErrorHandler
        )
        // Each call adds its own subscription, so onCleared can dispose every request started so
        // far.
        disposables.add(listEntryPointRequestDisposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    internal sealed class CampaignViewState {
        object Loading : CampaignViewState()
        data class Loaded(
            val listEntryPoints: List<ListEntryPoint> = emptyList()
        ) : CampaignViewState()

        data class Error(@StringRes val messageResId: Int) : CampaignViewState()
    }
}
