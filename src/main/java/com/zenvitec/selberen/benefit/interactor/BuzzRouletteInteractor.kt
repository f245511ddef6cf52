/*
 * buildUnintegratedGame returns an anonymous SelbeRenBenefitRoulette whose methods do no work.
 * Queries answer at once on the caller's thread with not available, zero tickets or notifications
 * off, and starting the game reports failure. init and the setters drop their arguments. Each call
 * creates a new object.
 */
package com.zenvitec.selberen.benefit.interactor

import android.app.Activity
import android.content.Context
import com.zenvitec.selberen.benefit.RouletteAvailabilityListener
import com.zenvitec.selberen.benefit.RouletteAvailableTicketCountListener
import com.zenvitec.selberen.benefit.RouletteStartListener
import com.zenvitec.selberen.benefit.SelbeRenBenefitRoulette
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigService
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationAction
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.selberen.benefit.roulette.RouletteNotificationStatusListener

/** Builds the roulette game of a build whose roulette module is not integrated. */
object BuzzRouletteInteractor {
    /** The game of such a build: never available, no tickets, starting it fails. */
    @JvmStatic
    fun buildUnintegratedGame(): SelbeRenBenefitRoulette = object : SelbeRenBenefitRoulette {
        override fun init(
            feedConfig: FeedConfig?,
            getExternalProfileUseCase: GetExternalProfileUseCase,
            selbeRenBenefitRemoteConfigService: SelbeRenBenefitRemoteConfigService,
        ) {
        }

        // Calls onNotAvailable synchronously, before checkRouletteAvailability returns, and never
        // reads the context or profile.
        override fun checkRouletteAvailability(context: Context, userProfile: UserProfile, rouletteAvailabilityListener: RouletteAvailabilityListener) =
            rouletteAvailabilityListener.onNotAvailable()

        // Reports a count of 0 straight away.
        override fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener) =
            rouletteAvailableTicketCountListener.onCountFetched(0)

        override fun getRouletteNotificationStatus(): Boolean = false

        override fun setRouletteNotificationAction(rouletteNotificationAction: RouletteNotificationAction?) {}

        override fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {}

        // Does nothing, and the status listener is not called.
        override fun setRouletteNotificationStatus(context: Context, useNotification: Boolean, rouletteNotificationStatusListener: RouletteNotificationStatusListener) {}

        // Calls onFailure synchronously without touching the activity.
        override fun startRoulette(activity: Activity, rouletteStartListener: RouletteStartListener) =
            rouletteStartListener.onFailure()
    }
}
