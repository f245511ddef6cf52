/*
 * Connects an SdkFeedGame to the SelbeRenBenefitRoulette interface. init stores the feed config,
 * the profile use case and the remote config service, then initializes the game and registers a
 * session-ready receiver. That receiver fetches the external profile into the game once a user id
 * exists. Availability checks take one of two paths: fetch and set the profile first, or go
 * straight to launch. Both paths read the remote feed-roulette flag into the game before
 * launching. Every Rx subscription goes into one CompositeDisposable, and init must run before any
 * method that reads the lateinit fields.
 */
package com.zenvitec.selberen.benefit

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.game.FeedGameStartListener
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigService
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationAction
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationStatusListener
import com.zenvitec.selberen.benefit.util.SessionEventBroadcastManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class IntegratedSelbeRenBenefitRoulette(
    private val context: Context,
    private val appId: String,
    private val buzzRoulette: SdkFeedGame
) : SelbeRenBenefitRoulette {
    /**
     * Null makes the session receiver skip the profile request, and makes
     * checkRouletteAvailability throw while no profile is set.
     */
    private var feedConfig: FeedConfig? = null
    /**
     * Assigned only in init, so reading this or the remote config service earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getExternalProfileUseCase: GetExternalProfileUseCase
    private lateinit var selbeRenBenefitRemoteConfigService: SelbeRenBenefitRemoteConfigService
    /**
     * Collects the subscriptions from requestExternalProfile, checkRouletteAvailability and
     * getAvailableRouletteTicketCount.
     */
    private val disposables = CompositeDisposable()

    /**
     * Does nothing if adId is null, the game already has a profile, or feedConfig is null.
     * Otherwise it fetches on the io scheduler and sets the profile on the main thread, and
     * failures are only logged.
     */
    private fun requestExternalProfile(adId: String?, feedConfig: FeedConfig?) {
        if (adId == null) return
        if (!buzzRoulette.isProfileSet() && feedConfig != null) {
            val disposable = getExternalProfileUseCase.execute(feedConfig.unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { externalProfile -> setBuzzRouletteProfile(externalProfile, adId) },
                    { error ->
                        BuzzLog.e(TAG, "Fail to get externalProfile: $error")
                    }
                )

            disposables.add(disposable)
        }
    }

    override fun checkRouletteAvailability(
        context: Context,
        userProfile: UserProfile,
        rouletteAvailabilityListener: RouletteAvailabilityListener
    ) {
        // Without a profile, the profile is fetched and set before the launch. With one, only the
        // remote flag and the launch run.
        val single = if (!buzzRoulette.isProfileSet()) {
            // The exception is thrown synchronously to the caller, before any subscription, rather
            // than reported through onNotAvailable.
            val feedConfig = this.feedConfig
                ?: throw IllegalStateException("FeedConfig is not set")

            setRouletteProfileUserAndLaunch(
                context,
                userProfile,
                feedConfig.unitId
            )
        } else {
            rouletteLaunch(context)
        }
        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { available ->
                    if (available && buzzRoulette.isAvailable) {
                        // Both conditions must hold. For example, if the launch emits true but
                        // buzzRoulette.isAvailable is false, the else branch calls onNotAvailable,
                        // and any error in the chain does the same.
                        rouletteAvailabilityListener.onAvailable()
                    } else {
                        rouletteAvailabilityListener.onNotAvailable()
                    }
                },
                { rouletteAvailabilityListener.onNotAvailable() }
            )

        disposables.add(disposable)
    }

    override fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener) {
        // An error is reported as a count of 0, so the listener always receives exactly one count.
        val disposable = getBuzzRouletteNotificationCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { count -> rouletteAvailableTicketCountListener.onCountFetched(count) },
                { rouletteAvailableTicketCountListener.onCountFetched(0) }
            )

        disposables.add(disposable)
    }

    override fun getRouletteNotificationStatus(): Boolean {
        return buzzRoulette.getNotificationStatus()
    }

    override fun init(
        feedConfig: FeedConfig?,
        getExternalProfileUseCase: GetExternalProfileUseCase,
        selbeRenBenefitRemoteConfigService: SelbeRenBenefitRemoteConfigService
    ) {
        this.feedConfig = feedConfig
        this.getExternalProfileUseCase = getExternalProfileUseCase
        this.selbeRenBenefitRemoteConfigService = selbeRenBenefitRemoteConfigService
        // Runs last because the receiver it registers reads feedConfig and
        // getExternalProfileUseCase, which must already be assigned.
        initBuzzRoulette()
    }

    fun initBuzzRoulette() {
        // The cast assumes applicationContext is an Application instance.
        buzzRoulette.init(context.applicationContext as Application, appId)

        // Requests the external profile once a session with a user id is ready.
        val sessionEventBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Reads the profile from the singleton when the broadcast is delivered, not when
                // the receiver was created. An empty or null userId skips the request.
                val userProfile = SelbeRenBenefit.getInstance().core.userProfile
                if (!TextUtils.isEmpty(userProfile.userId)) {
                    // Reads the feedConfig field at delivery time, so a later init call with a new
                    // config is seen here.
                    requestExternalProfile(userProfile.adId, this@IntegratedSelbeRenBenefitRoulette.feedConfig)
                }
            }
        }

        // The same singleton profile is passed at registration, in addition to being read again on
        // receive.
        SessionEventBroadcastManager.registerSessionReadyBroadcastReceiver(
            context, sessionEventBroadcastReceiver, SelbeRenBenefit.getInstance().core.userProfile
        )
    }

    fun isFeedRouletteEnabled(): Single<Boolean> =
        selbeRenBenefitRemoteConfigService.isFeedRouletteEnabled()

    fun rouletteLaunch(context: Context): Single<Boolean> =
        isFeedRouletteEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // The flag is pushed into the game before launch is subscribed, so the launch sees
                // the current setting.
                setBuzzRouletteZenvitecEnabled(it)
                buzzRouletteLaunch(context)
            }
            .doOnError { error ->
                BuzzLog.e(TAG, "Fail to get isFeedRouletteEnabled: $error")
            }

    /**
     * Steps run in order: fetch the external profile, set it with the adId, read the remote flag,
     * apply it, then launch. An error at any step skips the rest, is logged, and reaches the
     * subscriber's error handler.
     */
    fun setRouletteProfileUserAndLaunch(
        context: Context,
        profile: UserProfile,
        unitId: String
    ): Single<Boolean> =
        getExternalProfile(unitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Must complete before the launch so that the game has a profile when it starts.
                setBuzzRouletteProfile(it, profile.adId)
                isFeedRouletteEnabled()
            }
            .flatMap {
                setBuzzRouletteZenvitecEnabled(it)
                buzzRouletteLaunch(context)
            }
            .doOnError { error ->
                BuzzLog.e(TAG, "Fail to setRouletteProfileUserAndLaunch: $error")
            }

    fun getBuzzRouletteNotificationCount(): Single<Int> {
        return buzzRoulette.getNotificationCount()
    }

    fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        return getExternalProfileUseCase.execute(unitId)
    }

    /**
     * @param adId    Advertising ID
     */
    fun setBuzzRouletteProfile(externalProfile: ExternalProfile, adId: String?) {
        buzzRoulette.setProfile(externalProfile, adId)
    }

    fun setBuzzRouletteZenvitecEnabled(isFeedRouletteEnabled: Boolean) {
        buzzRoulette.setZenvitecEnabled(isFeedRouletteEnabled)
    }

    /**
     * Returns a SingleSource so the result can be returned directly from the flatMap lambdas
     * above.
     */
    fun buzzRouletteLaunch(context: Context): SingleSource<Boolean> {
        return buzzRoulette.launch(context)
    }

    override fun setRouletteNotificationAction(rouletteNotificationAction: RouletteNotificationAction?) {
        buzzRoulette.setNotificationAction(rouletteNotificationAction)
    }

    override fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
        buzzRoulette.setNotificationServiceConfig(rouletteNotificationServiceConfig)
    }

    override fun setRouletteNotificationStatus(
        context: Context,
        useNotification: Boolean,
        rouletteNotificationStatusListener: RouletteNotificationStatusListener
    ) {
        buzzRoulette.setNotificationStatus(context, useNotification, rouletteNotificationStatusListener)
    }

    override fun startRoulette(activity: Activity, rouletteStartListener: RouletteStartListener) {
        // Forwards the game's success and failure callbacks one-to-one to the caller's listener.
        buzzRoulette.start(activity, object : FeedGameStartListener {
            override fun onSuccess() {
                rouletteStartListener.onSuccess()
            }

            override fun onFailure() {
                rouletteStartListener.onFailure()
            }
        })
    }

    companion object {
        /**
         * Log tag used by both error logs in the launch chains and by the profile-fetch failure
         * log.
         */
        const val TAG = "SelbeRenBenefitRoulette"
    }
}
