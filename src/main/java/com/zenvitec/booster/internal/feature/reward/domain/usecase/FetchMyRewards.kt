/*
 * Exposes the reward-count fetch for a user id as a callable use case. The service's Single is
 * returned unchanged, errors included.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import io.reactivex.Single

class FetchMyRewards(private val myRewardsService: MyRewardsService) {
    operator fun invoke(userId: String): Single<MyRewards> = myRewardsService.fetch(userId)
}
