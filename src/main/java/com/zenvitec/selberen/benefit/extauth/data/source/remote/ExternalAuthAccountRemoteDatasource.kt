package com.zenvitec.selberen.benefit.extauth.data.source.remote

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountDatasource
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource

internal class ExternalAuthAccountRemoteDatasource(
    private val api: ExternalAuthServiceApi,
    private val session: ExternalAuthSessionLocalDatasource,
) : ExternalAuthAccountDatasource {
    override fun getAccount() = api.getAccount(session.load())
}
