/*
 * Parses the participation response body into a RewardCompletedData whose isCompleted flag is read
 * from the result field.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardCompletedData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import org.json.JSONObject

class ResRewardCompleted : BehaviorFactory() {

    /**
     * Holds a default RewardCompletedData until mapper runs; the private setter leaves mapper as
     * the only writer.
     */
    var result: RewardCompletedData = RewardCompletedData()
        private set

    override fun mapper(responseValue: String) {
        val responseJSON = JSONObject(responseValue)
        this.result = RewardCompletedData(
            isCompleted = responseJSON.toBooleanValue("result"),
        )
    }
}
