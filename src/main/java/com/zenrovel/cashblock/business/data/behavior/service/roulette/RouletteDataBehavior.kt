/*
 * Groups the roulette request objects behind one holder built from a BehaviorContext. Each of the
 * five request objects is made by a synchronized lazy delegate on first access and reused
 * afterwards, so only the ones a caller touches are ever constructed.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.PostParticipate
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.PostRankingMessage
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.Retrieve
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.RetrieveList
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.RetrieveRankingList

object RouletteDataBehavior {

    /**
     * behaviorContext is a plain constructor parameter, not a property; after construction it
     * stays reachable only through the lazy initializer lambdas that capture it.
     */
    class Roulette(behaviorContext: BehaviorContext) {

        private val postParticipateDelegate = lazy { PostParticipate(behaviorContext) }
        val postParticipate: PostParticipate by postParticipateDelegate
        private val retrieveListDelegate = lazy { RetrieveList(behaviorContext) }
        val retrieveList: RetrieveList by retrieveListDelegate
        private val retrieveDelegate = lazy { Retrieve(behaviorContext) }
        val retrieve: Retrieve by retrieveDelegate

        private val postRankingMessageDelegate = lazy { PostRankingMessage(behaviorContext) }
        val postRankingMessage: PostRankingMessage by postRankingMessageDelegate

        private val retrieveRankingListDelegate = lazy { RetrieveRankingList(behaviorContext) }
        val retrieveRankingList: RetrieveRankingList by retrieveRankingListDelegate
    }
}
