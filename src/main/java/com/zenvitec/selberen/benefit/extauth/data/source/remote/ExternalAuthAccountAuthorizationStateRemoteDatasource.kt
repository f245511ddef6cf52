package com.zenvitec.selberen.benefit.extauth.data.source.remote

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource

internal class ExternalAuthAccountAuthorizationStateRemoteDatasource(
    private val api: ExternalAuthServiceApi,
    private val session: ExternalAuthSessionLocalDatasource,
) : ExternalAuthAccountAuthorizationStateDatasource {
    override fun getAccountAuthorizationState(authProviderKey: String) =
        api.getAccountAuthorizationState(authProviderKey, session.load())
}
