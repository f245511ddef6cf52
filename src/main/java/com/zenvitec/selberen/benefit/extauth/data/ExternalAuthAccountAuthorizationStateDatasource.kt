/*
 * Fetches the account's authorization state at an external sign-in provider, named by its key, as
 * one Single.
 */
package com.zenvitec.selberen.benefit.extauth.data

import com.zenvitec.selberen.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import io.reactivex.Single

internal interface ExternalAuthAccountAuthorizationStateDatasource {
    fun getAccountAuthorizationState(authProviderKey: String): Single<GetAccountAuthorizationStateResponse>
}
