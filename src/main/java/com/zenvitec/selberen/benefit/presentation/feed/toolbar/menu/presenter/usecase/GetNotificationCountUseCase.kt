package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.presenter.usecase

import io.reactivex.Single

/**
 * The count a toolbar menu's badge shows (the inquiry, settings and roulette menus each give one).
 */
interface GetNotificationCountUseCase {
    fun execute(): Single<Int>
}
