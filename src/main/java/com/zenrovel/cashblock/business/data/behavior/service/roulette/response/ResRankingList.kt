/*
 * Parses a JSON array response into ranking messages: mapper builds a RankingMessageData from each
 * item's nickname, rewardText and createDateTime as until hands the items over, and appends it to
 * result, which callers read after mapper has run.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.roulette.entity.RankingMessageData
import com.zenrovel.cashblock.domain.support.extension.toDateTimeValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray

internal class ResRankingList : BehaviorFactory() {

    /**
     * mapper only appends and never clears, so calling it twice on one instance leaves the entries
     * of both responses in result, in call order.
     */
    val result = mutableListOf<RankingMessageData>()

    override fun mapper(responseValue: String) {
        JSONArray(responseValue).until { items ->
            result.add(
                RankingMessageData(
                    nickname = items.toStringValue("nickname"),
                    rewardText = items.toStringValue("rewardText"),
                    createDateTime = items.toDateTimeValue("createDateTime")
                )
            )
        }
    }
}
