/*
 * Parses a participation response into FeedParticipateData from its top-level description and
 * landingUrl keys. result stays an empty FeedParticipateData until mapper runs, and only mapper
 * can replace it.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.feed.entity.FeedParticipateData
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResFeedParticipate : BehaviorFactory() {

    var result: FeedParticipateData = FeedParticipateData()
        private set

    override fun mapper(responseValue: String) {
        val json = JSONObject(responseValue)

        result = FeedParticipateData(
            description = json.toStringValue("description"),
            landingUrl = json.toStringValue("landingUrl")
        )
    }
}
