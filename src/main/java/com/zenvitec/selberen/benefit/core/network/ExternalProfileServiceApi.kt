package com.zenvitec.selberen.benefit.core.network

import com.zenvitec.selberen.benefit.externalprofile.data.model.ExternalProfile
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The signed-in user's profile at the unit's external service, from the benefit API (ServerDomain.BASE). */
internal interface ExternalProfileServiceApi {
    @GET("v1/external-profile")
    fun getExternalProfile(@Query("unit_id") unitId: String): Single<ExternalProfile>
}
