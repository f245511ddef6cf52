/*
 * Maps a successful answer's JSON into the banner reward data, reading allowReward and reward
 * through the shared extension readers.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.banner

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.banner.entity.BannerDirectRewardData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import org.json.JSONObject

/** The banner's direct reward: whether one is allowed now and its amount (none until mapped). */
internal class ResBannerDirectReward : BehaviorFactory() {
    var bannerReward: BannerDirectRewardData = BannerDirectRewardData()
        private set

    override fun mapper(responseValue: String) {
        // Text that is not a JSON object throws here, and BehaviorExecutor reports that as a
        // Failure carrying the success status code.
        JSONObject(responseValue).run {
            bannerReward = BannerDirectRewardData(allowReward = toBooleanValue("allowReward"), reward = toIntValue("reward"))
        }
    }
}
