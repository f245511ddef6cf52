/*
 * Supplies the notification-count interface with a constant zero, emitted at once on subscribe, so
 * this menu never reports unread items.
 */
package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.inquiry

import com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.presenter.usecase.GetNotificationCountUseCase

import io.reactivex.Single

class InquiryGetNotificationCountUseCase : GetNotificationCountUseCase {
    override fun execute(): Single<Int> {
        return Single.just(0)
    }
}
