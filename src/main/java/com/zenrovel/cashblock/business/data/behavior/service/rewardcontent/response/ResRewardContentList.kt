/*
 * Parses the reward-content list response, turning each object of the RCList array into a
 * RewardContentListData whose fields are all read as strings.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardContentListData
import com.zenrovel.cashblock.domain.support.extension.toJSONArrayValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONObject

class ResRewardContentList : BehaviorFactory() {

    /**
     * Entries are only appended, never cleared, so the list holds everything mapper has added on
     * this instance.
     */
    val result: MutableList<RewardContentListData> = mutableListOf()

    override fun mapper(responseValue: String) {
        // The safe call skips the loop when no RCList array is read, leaving result empty.
        JSONObject(responseValue).toJSONArrayValue("RCList")?.until {
            this.result.add(
                RewardContentListData(
                    rcID = it.toStringValue("rcID"),
                    title = it.toStringValue("title"),
                    link = it.toStringValue("link"),
                    image = it.toStringValue("image"),
                    amount = it.toStringValue("amount"),
                    author = it.toStringValue("author"),
                    pubDate = it.toStringValue("pubDate"),
                )
            )
        }
    }
}
