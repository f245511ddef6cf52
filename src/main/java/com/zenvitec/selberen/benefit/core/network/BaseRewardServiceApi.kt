/*
 * Retrofit endpoints for the feed's base reward: the GET asks how many points a user may claim on
 * a unit, and the POST claims them with a request body.
 */
package com.zenvitec.selberen.benefit.core.network

import com.zenvitec.selberen.benefit.core.models.BaseReward
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase.BaseRewardRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The feed's base reward on the benefit API (ServerDomain.BASE). */
internal interface BaseRewardServiceApi {
    /**
     * Retrofit leaves out a null ad_id query parameter, so the request then goes without it.
     */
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
