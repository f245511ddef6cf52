package com.zenvitec.selberen.benefit.presentation.feed.data.network

import com.zenvitec.selberen.benefit.presentation.feed.data.dto.FeedRemoteConfigResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The feed config of a unit on the reward API. */
internal interface FeedRemoteConfigApi {
    @GET("api/v1/feed/{unit_id}/config")
    fun requestConfig(@Path("unit_id") unitId: String, @QueryMap query: Map<String, String>): Single<FeedRemoteConfigResponse>
}
