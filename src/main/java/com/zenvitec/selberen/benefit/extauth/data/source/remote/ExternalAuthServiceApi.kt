/*
 * Declares the Retrofit calls for the account and for a provider's authorization state; each sends
 * the session as a query parameter.
 */
package com.zenvitec.selberen.benefit.extauth.data.source.remote

import com.zenvitec.selberen.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.selberen.benefit.extauth.data.model.GetAccountResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The reward API's external sign-in calls; the provider's session goes with each. */
internal interface ExternalAuthServiceApi {
    @GET("api/v1/extauth/account")
    fun getAccount(@Query("session") session: String?): Single<GetAccountResponse>

    /**
     * A key "k" gives api/v1/extauth/k/authorization-state; Retrofit path-encodes the key.
     */
    @GET("api/v1/extauth/{provider}/authorization-state")
    fun getAccountAuthorizationState(@Path("provider") authProviderKey: String, @Query("session") session: String?): Single<GetAccountAuthorizationStateResponse>
}
