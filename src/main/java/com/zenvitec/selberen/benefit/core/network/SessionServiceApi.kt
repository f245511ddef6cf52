/*
 * Opens a session on the auth server: it POSTs a SessionRequest and emits the Session once.
 */
package com.zenvitec.selberen.benefit.core.network

import com.zenvitec.lib.session.domain.model.Session
import com.zenvitec.lib.session.domain.model.SessionRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The session endpoint of the auth server (ServerDomain.AUTH). */
interface SessionServiceApi {
    /**
     * All headers come from this map, because the auth client built in
     * SelbeRenBenefitBaseComponent adds none.
     */
    @POST("v1/sessions")
    fun requestSession(
        @HeaderMap headers: Map<String, String>,
        @Body request: SessionRequest,
    ): Single<Session>
}
