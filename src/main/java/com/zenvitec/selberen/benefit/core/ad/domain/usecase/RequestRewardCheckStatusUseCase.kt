/*
 * Hands a reward status-check URL straight to the reward repository and returns its single
 * response unchanged.
 */
package com.zenvitec.selberen.benefit.core.ad.domain.usecase

import com.zenvitec.selberen.benefit.core.ad.domain.model.RewardStatusCheckResponse
import com.zenvitec.selberen.benefit.core.ad.domain.repository.RewardRepository
import io.reactivex.Single

class RequestRewardCheckStatusUseCase(
    private val rewardRepository: RewardRepository
) {
    fun execute(requestCheckUrl: String): Single<RewardStatusCheckResponse> =
        rewardRepository.requestStatusCheck(requestCheckUrl)
}
