/*
 * Loads how many rewards of each kind a user holds, as one Single.
 */
package com.zenvitec.booster.internal.feature.reward.domain.service

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import io.reactivex.Single

interface MyRewardsService {
    fun fetch(userId: String): Single<MyRewards>
}
