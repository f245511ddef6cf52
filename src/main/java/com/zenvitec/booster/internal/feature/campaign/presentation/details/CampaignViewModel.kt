/*
 * Presents one campaign detail screen through a LiveData ViewState, loading the campaign by type
 * or by id together with the shared config and the stored page state. Both loads post a loading
 * state, combine three Rx sources on the io scheduler and post either the campaign/config pair or
 * an error flag on the main thread. After a load, actionCampaign, getBuzzBoosterPage and
 * trackVisitEvent read the last delivered state, and userEnteredPage writes page state using the
 * campaignId a load recorded. Every subscription goes into one CompositeDisposable that is cleared
 * when the ViewModel is cleared.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.booster.external.Page
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.logger.BuzzLog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

internal class CampaignViewModel(
    private val fetchCampaign: FetchCampaign,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val campaignActionService: CampaignActionService,
    private val userId: String,
    private val updateCampaignPageState: UpdateCampaignPageState,
    private val fetchCampaignPageState: FetchCampaignPageState,
) : ViewModel() {
    /**
     * Holds every load and participate subscription so onCleared can dispose them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Updated only with postValue, so viewState.value reflects a new state only once the main
     * thread has delivered it.
     */
    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = mutableViewState
    /**
     * Empty until a load records an id; userEnteredPage writes page state under whatever value is
     * here.
     */
    var campaignId: String = ""
    /**
     * Remembers the last campaign whose visit was tracked, so trackVisitEvent reports each
     * campaign once in a row.
     */
    var visitedCampaignId: String? = null

    /**
     * Fetches the campaign for the given type first, then the config and that campaign's page
     * state in parallel, because the page state needs the campaign's id.
     */
    fun loadCampaign(campaignType: CampaignType) {
        mutableViewState.postValue(
            ViewState(
                loading = true,
            ),
        )

        val single = fetchCampaign(userId, campaignType).flatMap { campaign ->
            Single.zip(
                Single.just(campaign),
                fetchBuzzBoosterConfig().subscribeOn(Schedulers.io()),
                fetchCampaignPageState(campaign.id).subscribeOn(Schedulers.io()),
                CampaignStateZipper,
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The indices follow the order CampaignStateZipper puts into its list, so
                    // these casts depend on that order.
                    val campaign = it[0] as Campaign
                    val buzzBoosterConfig = it[1] as BuzzBoosterConfig
                    val campaignPageState = it[2] as CampaignPageState
                    // Here the id is only known, and recorded, after the fetch succeeds; a failed
                    // load leaves the previous campaignId.
                    campaignId = campaign.id

                    mutableViewState.postValue(
                        ViewState(
                            campaignConfigPair = Pair(campaign, buzzBoosterConfig),
                            wasEnteredPage = campaignPageState.isUserEntered,
                        ),
                    )
                },
                {
                    // The error state is built from defaults, so any campaign pair shown before is
                    // dropped from the view state.
                    BuzzLog.d("CampaignViewModel", "loadCampaign error", it)
                    mutableViewState.postValue(
                        ViewState(
                            error = true,
                            loading = false,
                        ),
                    )
                },
            )

        disposables.add(single)
    }

    /**
     * The id is known up front, so it is recorded before any fetch and all three sources run in
     * parallel.
     */
    fun loadCampaign(campaignId: String) {
        this.campaignId = campaignId
        mutableViewState.postValue(ViewState(loading = true))

        // zip emits only when all three succeed; if any one fails, the whole load goes to the
        // error branch.
        val single = Single.zip(
            fetchCampaign(campaignId, userId),
            fetchBuzzBoosterConfig().subscribeOn(Schedulers.io()),
            fetchCampaignPageState(campaignId).subscribeOn(Schedulers.io()),
            CampaignStateZipperById,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val campaign = it[0] as Campaign
                    val buzzBoosterConfig = it[1] as BuzzBoosterConfig
                    val campaignPageState = it[2] as CampaignPageState

                    mutableViewState.postValue(
                        ViewState(
                            campaignConfigPair = Pair(campaign, buzzBoosterConfig),
                            wasEnteredPage = campaignPageState.isUserEntered,
                        ),
                    )
                },
                {
                    BuzzLog.d("CampaignViewModel", "loadCampaign error", it)
                    mutableViewState.postValue(ViewState(error = true, loading = false))
                },
            )

        disposables.add(single)
    }

    // Collects the three zipped results into one list, in campaign / config / page state order.
    private object CampaignStateZipper : Function3<Campaign, BuzzBoosterConfig, CampaignPageState, List<Any>> {
        override fun apply(
            campaign: Campaign,
            buzzBoosterConfig: BuzzBoosterConfig,
            campaignPageState: CampaignPageState,
        ): List<Any> {
            return listOf(campaign, buzzBoosterConfig, campaignPageState)
        }
    }

    /**
     * Builds the same campaign / config / page state list for the id-based load.
     */
    private object CampaignStateZipperById : Function3<Campaign, BuzzBoosterConfig, CampaignPageState, List<Any>> {
        override fun apply(
            campaign: Campaign,
            buzzBoosterConfig: BuzzBoosterConfig,
            campaignPageState: CampaignPageState,
        ): List<Any> {
            return listOf(campaign, buzzBoosterConfig, campaignPageState)
        }
    }

    // Replaces the campaign's details with the ones returned after participating.
    private class CampaignDetailsUpdater(
        private val pair: Pair<Campaign, BuzzBoosterConfig>,
        private val model: CampaignViewModel
    ) : Consumer<CampaignDetails> {
        /**
         * copy keeps every other campaign field and swaps only details, and the config half of the
         * pair is reused as is.
         */
        override fun accept(details: CampaignDetails) {
            val campaign = pair.first.run {
                copy(details = details)
            }
            // wasEnteredPage is not passed, so it falls back to true after an action.
            val viewState = ViewState(
                campaignConfigPair = pair.copy(first = campaign),
                loading = false,
            )
            model.mutableViewState.postValue(viewState)
        }
    }

    /**
     * Does nothing if no campaign has been delivered yet; on failure the posted error state also
     * drops the current campaign pair.
     */
    fun actionCampaign(url: String) {
        viewState.value?.campaignConfigPair?.let {
            val updater = CampaignDetailsUpdater(it, this@CampaignViewModel)

            val campaignDetailsSingle =
                campaignActionService.participate(url, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        updater,
                        Consumer {
                            mutableViewState.postValue(ViewState(error = true, loading = false))
                        },
                    )

            disposables.add(campaignDetailsSingle)
        }
    }

    /**
     * Maps the loaded campaign's detail type to a Page, returning Page.Unknown while no campaign
     * is in the view state.
     */
    fun getBuzzBoosterPage(): Page {
        return viewState.value?.campaignConfigPair?.let {
            it.first.details.type.toPage()
        } ?: Page.Unknown
    }

    /**
     * clear disposes pending subscriptions, so their callbacks stop posting to a ViewModel that is
     * going away.
     */
    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun trackVisitEvent(campaign: Campaign) {
        // For example, calling this twice with the same campaign tracks once, but alternating
        // campaigns A, B, A tracks three times.
        if (visitedCampaignId == campaign.id) {
            return
        }
        visitedCampaignId = campaign.id

        UserEventTracker.track(
            UserEventType.PAGE_VISIT,
            mapOf(
                UserEventValueKey.PAGE_NAME to campaign.details.type.name,
            ),
        )
        // The page comes from the current view state through getBuzzBoosterPage, not from the
        // campaign argument.
        UserEventTracker.trackPageSessionStart(getBuzzBoosterPage())
    }

    fun userEnteredPage() {
        updateCampaignPageState(CampaignPageState(campaignId, true))
    }

    /**
     * wasEnteredPage defaults to true, so the loading, error and post-action states all report the
     * page as already entered.
     */
    data class ViewState(
        val campaignConfigPair: Pair<Campaign, BuzzBoosterConfig>? = null,
        val error: Boolean = false,
        val loading: Boolean = false,
        val wasEnteredPage: Boolean = true,
    )
}
