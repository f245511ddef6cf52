/*
 * Groups the support contracts for contact, notice and popups into holder classes. Each holder is
 * built with a BehaviorContext and passes it to every contract it creates. Contracts are created
 * lazily on first access, and the same instance is returned afterwards, so a holder creates at
 * most one of each.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact.PostContactReward
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact.RetrieveContactRequireMessage
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact.RetrieveContactRewardList
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice.RetrieveNotice
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice.RetrieveNoticeList
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.popup.RetrievePopups

internal object SupportDataBehavior {

    class Contact(private val behaviorContext: BehaviorContext) {
        /**
         * by lazy uses synchronized initialization by default, so concurrent first reads still
         * build a single instance per holder.
         */
        val retrieveContactRequireMessage by lazy { RetrieveContactRequireMessage(behaviorContext) }
        val retrieveContactRewardList by lazy { RetrieveContactRewardList(behaviorContext) }
        val postContactReward by lazy { PostContactReward(behaviorContext) }
    }

    class Notice(private val behaviorContext: BehaviorContext) {
        val retrieveNoticeList by lazy { RetrieveNoticeList(behaviorContext) }
        val retrieveNotice by lazy { RetrieveNotice(behaviorContext) }
    }

    class Popups(private val behaviorContext: BehaviorContext) {
        val retrievePopups by lazy { RetrievePopups(behaviorContext) }
    }
}
