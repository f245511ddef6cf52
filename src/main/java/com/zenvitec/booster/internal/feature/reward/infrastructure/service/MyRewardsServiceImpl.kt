/*
 * Fetches a user's reward counts from the booster API and maps the response DTO to MyRewards. Each
 * call sends the app key given at construction. Errors from the API call pass through the Single
 * untouched.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.service

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single

internal class MyRewardsServiceImpl(private val buzzBoosterApi: BuzzBoosterApi, private val appKey: String) : MyRewardsService {
    override fun fetch(userId: String): Single<MyRewards> = buzzBoosterApi.fetchMyRewards(appKey, userId).map { it.toModel() }
}
