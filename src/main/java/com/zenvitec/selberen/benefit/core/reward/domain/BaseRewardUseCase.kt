package com.zenvitec.selberen.benefit.core.reward.domain

import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.models.BaseReward
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The feed's base reward: what a user may get for opening the feed, and claiming it. */
class BaseRewardUseCase {
    fun fetchFeedBaseReward(userId: String, adId: String?, userDeviceId: Int, unitId: String): Single<BaseReward> =
        api().fetchBaseReward(userId, adId, userDeviceId, unitId)

    fun requestBaseReward(userId: String, adId: String?, userDeviceId: Int, unitId: String, baseReward: BaseReward): Completable =
        api().requestBaseReward(BaseRewardRequest(userId, adId, userDeviceId, unitId, baseReward.amount))

    internal class BaseRewardRequest(
        val user_id: String,
        val ad_id: String?,
        val user_device_id: Int,
        val unit_id: String,
        val amount: Int,
    )

    internal interface BaseRewardApi {
        @GET("api/v1/base-reward")
        fun fetchBaseReward(
            @Query("user_id") userId: String,
            @Query("ad_id") adId: String?,
            @Query("user_device_id") userDeviceId: Int,
            @Query("unit_id") unitId: String,
        ): Single<BaseReward>

        @POST("api/v1/base-reward")
        fun requestBaseReward(@Body request: BaseRewardRequest): Completable
    }

    private fun api(): BaseRewardApi = SelbeRenBenefitBase.getInstance().benefitBaseComponent
        .authorizedRetrofit(ServerDomain.BASE).create(BaseRewardApi::class.java)
}
