package com.zenrovel.cashblock.business.data.behavior.service.feed

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.feed.contract.PostParticipate
import com.zenrovel.cashblock.business.data.behavior.service.feed.contract.RetrieveList

/** The feed contracts (the list of feed ads and a participation), each built on first use. */
internal object FeedDataBehavior {
    class Feed(private val behaviorContext: BehaviorContext) {
        val retrieveList: RetrieveList by lazy { RetrieveList(behaviorContext) }
        val postParticipate: PostParticipate by lazy { PostParticipate(behaviorContext) }
    }
}
