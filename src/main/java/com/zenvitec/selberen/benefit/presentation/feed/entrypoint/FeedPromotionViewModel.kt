/*
 * Holds one feed promotion entry and publishes two event streams: the base reward amount and
 * open-feed clicks. init stores the promotion, builds a navigator from its placement type and
 * source unit id, and starts a reward fetch; onImpressed starts another fetch. Each fetch
 * subscribes on the io scheduler, delivers on the main thread, and turns any failure, including an
 * unusable user profile, into a logged error and an amount of 0. clear disposes pending fetches
 * and drops the navigator and promotion, so init can be called again. Both streams are
 * PublishSubjects, so a subscriber only sees values emitted after it subscribes.
 */
package com.zenvitec.selberen.benefit.presentation.feed.entrypoint

import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeed
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject as EventSubject

/**
 * A view model that connects the data source [FeedPromotion] with user interaction
 * 1. Fetch and emit the base reward amount
 * 2. Emit an open feed event on click
 *
 * @property feedPromotion the [FeedPromotion] data
 */
internal class FeedPromotionViewModel(
    private val feedConfig: FeedConfig,
    private val authManager: AuthManager,
    private val baseRewardUseCase: BaseRewardUseCase,
) {
    companion object {
        private const val TAG = "FeedPromotionViewModel"
    }

    /**
     * Publish subject: an amount emitted before the view subscribes is lost, not replayed.
     */
    private val baseRewardAmountSubject = EventSubject.create<Int>()
    private val openFeedSubject = EventSubject.create<Unit>()

    val baseRewardAmount: EventSubject<Int>
        get() = baseRewardAmountSubject

    val openFeed: EventSubject<Unit>
        get() = openFeedSubject

    /**
     * Assigned by init and reset to null by clear.
     */
    var feedPromotion: FeedPromotion? = null

    /**
     * Built by init through createNavigator; null before init and after clear.
     */
    var navigator: SelbeRenNavigator? = null

    private fun emitBaseRewardAmount(amount: Int) = baseRewardAmountSubject.onNext(amount)

    private val compositeDisposable = DisposableGroup()

    private fun loadUserProfile(): UserProfile = authManager.userProfile

    /**
     * Each call adds a new subscription without disposing earlier ones, so init followed by
     * onImpressed runs two fetches and emits two amounts.
     */
    private fun subscribeBaseRewardAmount() {
        compositeDisposable.add(
            fetchBaseRewardAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { emitBaseRewardAmount(it) },
                    {
                        // The error path still emits, so every fetch produces exactly one amount
                        // on the subject, with 0 standing for failure.
                        BuzzLog.d(TAG, it)
                        emitBaseRewardAmount(0)
                    },
                ),
        )
    }

    /**
     * The profile check and the use case call run on the calling thread when the Single is built;
     * subscribeOn only moves the subscription. Each loadUserProfile call reads
     * authManager.userProfile again.
     */
    private fun fetchBaseRewardAmount(): Single<Int> =
        if (isUserProfileValid(loadUserProfile())) {
            // The userId!! relies on the validity check above; adId is checked there too,
            // userDeviceId is not.
            baseRewardUseCase.fetchFeedBaseReward(
                loadUserProfile().userId!!,
                loadUserProfile().adId,
                loadUserProfile().userDeviceId,
                feedConfig.unitId,
            ).map { it.amount }
        } else {
            // Routed to the onError handler in subscribeBaseRewardAmount, which emits 0.
            Single.error(Throwable("Cannot fetch base reward amount"))
        }

    /**
     * A profile is usable only when it is non-null, has a userId and an adId, and is registered.
     */
    private fun isUserProfileValid(userProfile: UserProfile?) =
        userProfile != null && userProfile.userId != null && userProfile.adId != null && !userProfile.isNotRegistered

    /**
     * Throws IllegalStateException for any placement that toEntryPointType does not map, so init
     * fails for those placements.
     */
    private fun createNavigator(placementType: PlacementType, fromUnitId: String): SelbeRenNavigator {
        val type = placementType.toEntryPointType() ?: throw IllegalStateException("Invalid PlacementType: $placementType")
        return SelbeRenFeed.createFeedNavigator(feedConfig).apply {
            entryPoint = EntryPoint(type, fromUnitId)
        }
    }

    /**
     * Only CAROUSEL maps to an entry point type; every other value gives null.
     */
    private fun PlacementType.toEntryPointType() = when (this) {
        PlacementType.CAROUSEL -> EntryPoint.Type.CAROUSEL_SLIDE
        else -> null
    }

    fun clear() {
        // CompositeDisposable.clear disposes the current fetches but keeps the group usable,
        // unlike dispose, so later subscriptions still work.
        compositeDisposable.clear()
        navigator = null
        feedPromotion = null
    }

    /**
     * feedPromotion is assigned before createNavigator, so if that throws, the promotion is kept
     * while the navigator stays unchanged and no fetch starts.
     */
    fun init(feedPromotion: FeedPromotion) {
        this.feedPromotion = feedPromotion
        navigator = createNavigator(
            placementType = feedPromotion.fromPlacementType,
            fromUnitId = feedPromotion.fromUnitId,
        )
        subscribeBaseRewardAmount()
    }

    /**
     * Every impression triggers a fresh fetch and a fresh emission.
     */
    fun onImpressed() = subscribeBaseRewardAmount()

    /**
     * Only emits an event; navigation is left to whoever subscribes to openFeed.
     */
    fun onClick() = openFeedSubject.onNext(Unit)
}
