/*
 * Declares the roulette contract and the callbacks that answer its asynchronous calls.
 * Availability ends in onAvailable or onNotAvailable, the ticket count in onCountFetched, and a
 * start in onSuccess or onFailure. Only init takes the feed config, the external profile use case
 * and the remote config service. Reading the notification status is synchronous; setting it
 * answers through RouletteNotificationStatusListener.
 */
package com.zenvitec.selberen.benefit

import android.app.Activity
import android.content.Context
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigService
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationAction
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationStatusListener

/** The roulette game of the reward SDK: whether it can be played, its tickets, notifications, start. */
interface SelbeRenBenefitRoulette {
    /**
     * feedConfig may be null, unlike the other two arguments.
     */
    fun init(
        feedConfig: FeedConfig?,
        getExternalProfileUseCase: GetExternalProfileUseCase,
        selbeRenBenefitRemoteConfigService: SelbeRenBenefitRemoteConfigService,
    )

    fun checkRouletteAvailability(context: Context, userProfile: UserProfile, rouletteAvailabilityListener: RouletteAvailabilityListener)

    fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener)

    /**
     * Returns at once, with no listener, unlike setRouletteNotificationStatus.
     */
    fun getRouletteNotificationStatus(): Boolean

    /**
     * Takes null.
     */
    fun setRouletteNotificationAction(rouletteNotificationAction: RouletteNotificationAction?)

    fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig)

    fun setRouletteNotificationStatus(context: Context, useNotification: Boolean, rouletteNotificationStatusListener: RouletteNotificationStatusListener)

    /**
     * Needs an Activity rather than a Context.
     */
    fun startRoulette(activity: Activity, rouletteStartListener: RouletteStartListener)
}

interface RouletteAvailabilityListener {
    fun onAvailable()
    fun onNotAvailable()
}

interface RouletteAvailableTicketCountListener {
    fun onCountFetched(count: Int)
}

interface RouletteStartListener {
    fun onSuccess()
    fun onFailure()
}
