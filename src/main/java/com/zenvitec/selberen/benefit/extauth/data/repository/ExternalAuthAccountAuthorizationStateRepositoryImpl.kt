/*
 * Fetches the authorization state for one auth provider key from the datasource and maps the reply
 * to the domain model inside the same Single. The datasource is asked for its Single when this
 * method is called, while the mapping runs only when a reply is emitted.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource
import com.zenvitec.selberen.benefit.extauth.data.model.GetAccountAuthorizationStateResponse
import com.zenvitec.selberen.benefit.extauth.data.model.mapper.GetAccountAuthorizationStateResponseDataMapper
import com.zenvitec.selberen.benefit.extauth.domain.repository.ExternalAuthAccountAuthorizationStateRepository
import io.reactivex.Single

internal class ExternalAuthAccountAuthorizationStateRepositoryImpl(private val datasource: ExternalAuthAccountAuthorizationStateDatasource) : ExternalAuthAccountAuthorizationStateRepository {
    override fun getAccountAuthorizationState(authProviderKey: String) =
        transform(
            datasource.getAccountAuthorizationState(authProviderKey)
        )

    /**
     * A datasource error skips the map and reaches the subscriber unchanged; a fresh mapper is
     * built for each emitted reply.
     */
    fun transform(account: Single<GetAccountAuthorizationStateResponse>) = account
        .map { GetAccountAuthorizationStateResponseDataMapper().transform(it) }
}
