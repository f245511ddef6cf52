/*
 * Reads the JSON object returned for a roulette participation into one RouletteParticipateData
 * with the participation id, reward id, reward grade and reward text. result keeps its default
 * empty value until mapper runs, and each call replaces it.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteParticipateData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResRouletteParticipate : BehaviorFactory() {

    var result: RouletteParticipateData = RouletteParticipateData()
        private set

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).run {
            // The qualified this targets the parser's property, because inside run the plain
            // receiver is the JSONObject.
            this@ResRouletteParticipate.result = RouletteParticipateData(
                participateID = toStringValue("participateID"),
                rewardID = toStringValue("rewardID"),
                rewardGrade = toIntValue("rewardGrade"),
                rewardText = toStringValue("rewardText")
            )
        }
    }
}
