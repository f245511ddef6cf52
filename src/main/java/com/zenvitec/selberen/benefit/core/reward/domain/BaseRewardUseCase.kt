/*
 * Wraps BaseRewardServiceApi: fetchFeedBaseReward reads the amount waiting for a user on a unit,
 * and requestBaseReward claims a fetched BaseReward by posting its amount back. Each call makes a
 * new API client from the SDK's authorized Retrofit, so SelbeRenBenefitBase must already be set
 * up.
 */
package com.zenvitec.selberen.benefit.core.reward.domain

import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.models.BaseReward
import com.zenvitec.selberen.benefit.core.network.BaseRewardServiceApi
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single

/** The feed's base reward: what a user may get for opening the feed, and claiming it. */
class BaseRewardUseCase {
    fun fetchFeedBaseReward(userId: String, adId: String?, userDeviceId: Int, unitId: String): Single<BaseReward> =
        api().fetchBaseReward(userId, adId, userDeviceId, unitId)

    fun requestBaseReward(userId: String, adId: String?, userDeviceId: Int, unitId: String, baseReward: BaseReward): Completable =
        api().requestBaseReward(BaseRewardRequest(userId, adId, userDeviceId, unitId, baseReward.amount))

    /**
     * The property names are already the snake_case keys of the POST body, so the snake_case Gson
     * writes them unchanged; for example, amount 10 is sent as "amount": 10.
     */
    internal class BaseRewardRequest(
        val user_id: String,
        val ad_id: String?,
        val user_device_id: Int,
        val unit_id: String,
        val amount: Int,
    )

    companion object {
        /** Completes the emitter (MultiTaskDispatcher kind 0x1a). */
        @JvmStatic
        fun c(emitter: CompletableEmitter) = emitter.onComplete()
    }

    /**
     * Uses the client whose interceptor adds the session's token headers.
     */
    private fun api(): BaseRewardServiceApi = SelbeRenBenefitBase.getInstance().benefitBaseComponent
        .authorizedRetrofit(ServerDomain.BASE).create(BaseRewardServiceApi::class.java)
}
