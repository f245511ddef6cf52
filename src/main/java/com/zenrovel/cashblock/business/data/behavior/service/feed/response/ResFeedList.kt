/*
 * Parses a feed list response body into a FeedData that holds the response cursor and one
 * FeedItemsData per element of the items array. mapper reads each item's fields, gets its
 * impression URL strings through makeImpressionUrls and reads an optional creative object. It
 * collects the items in itemsDataList and then replaces result. Until mapper runs, result is an
 * empty FeedData().
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.response

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.feed.entity.FeedADType
import com.zenrovel.cashblock.domain.model.feed.entity.FeedCreativeData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedItemsData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedRewardConditionType
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONObjectValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray
import org.json.JSONObject

internal class ResFeedList : BehaviorFactory() {

    /**
     * The setter is public, so anything holding this instance can overwrite the parsed value.
     */
    var result: FeedData = FeedData()

    /**
     * This instance field is not cleared inside mapper, and it gathers the items passed to the
     * next FeedData.
     */
    private val itemsDataList: MutableList<FeedItemsData> = mutableListOf()

    /**
     * Returns an empty list for a null array. Otherwise it reads indexes 0 to length-1, so an
     * array of two URLs gives a two-element list in the same order.
     */
    private fun makeImpressionUrls(impressionUrls: JSONArray?): List<String> {
        val list = mutableListOf<String>()
        impressionUrls?.let { jAssets ->
            for (index in 0 until jAssets.length()) {
                jAssets.getString(index).run { list.add(this) }
            }
        }
        return list
    }

    override fun mapper(responseValue: String) {
        // JSONObject throws JSONException if the body is not a JSON object, and getJSONArray below
        // throws if items or an item's impression_urls is missing. In either case mapper stops
        // before result is replaced.
        val json = JSONObject(responseValue)

        val cursor = json.toStringValue("cursor")

        json.getJSONArray("items").until { item ->
            itemsDataList.add(
                FeedItemsData(
                    id = item.toStringValue("id"),
                    name = item.toStringValue("name"),
                    impressionUrls = makeImpressionUrls(item.getJSONArray("impression_urls")),
                    reward = item.toIntValue("reward"),
                    rewardConditionType = FeedRewardConditionType.from(item.toStringValue("reward_condition")),
                    checkParticipationUrl = item.toStringValue("check_participation_url"),
                    type = FeedADType.from(item.toStringValue("type")),
                    creative = item.toJSONObjectValue("creative")?.let {
                        FeedCreativeData(
                            title = it.toStringValue("title"),
                            description = it.toStringValue("description"),
                            clickUrl = it.toStringValue("click_url"),
                            callToAction = it.toStringValue("call_to_action"),
                            width = it.toIntValue("width"),
                            height = it.toIntValue("height"),
                            iconUrl = it.toStringValue("icon_url"),
                            imageUrl = it.toStringValue("image_url"),
                            isDeepLink = it.toBooleanValue("is_deeplink")
                        )
                    },
                    payload = item.toStringValue("payload")
                )
            )
        }

        result = FeedData(
            cursor = cursor,
            items = itemsDataList
        )
    }
}
