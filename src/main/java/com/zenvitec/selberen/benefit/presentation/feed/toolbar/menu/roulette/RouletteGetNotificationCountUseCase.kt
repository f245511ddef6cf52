/*
 * Adapts the notification-count interface to the feed game by passing its count Single through
 * unchanged, so the menu badge follows the game's own count.
 */
package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.roulette

import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.Single

class RouletteGetNotificationCountUseCase(buzzRoulette: SdkFeedGame) : GetNotificationCountUseCase {

    private val feedGame: SdkFeedGame = buzzRoulette

    override fun execute(): Single<Int> {
        return feedGame.getNotificationCount()
    }
}
