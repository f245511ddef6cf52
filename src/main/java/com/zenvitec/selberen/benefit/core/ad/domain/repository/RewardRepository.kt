package com.zenvitec.selberen.benefit.core.ad.domain.repository

import com.zenvitec.selberen.benefit.core.ad.domain.model.RewardStatusCheckResponse
import io.reactivex.Single

/**
 * Asks the reward server, at the check URL a campaign carries, how its reward stands.
 */
interface RewardRepository {
    fun requestStatusCheck(requestCheckUrl: String): Single<RewardStatusCheckResponse>
}
