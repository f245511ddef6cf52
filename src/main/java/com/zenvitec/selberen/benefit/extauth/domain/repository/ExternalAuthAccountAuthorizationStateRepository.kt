package com.zenvitec.selberen.benefit.extauth.domain.repository

import com.zenvitec.selberen.benefit.extauth.domain.model.AccountAuthorizationState
import io.reactivex.Single

internal interface ExternalAuthAccountAuthorizationStateRepository {
    fun getAccountAuthorizationState(authProviderKey: String): Single<AccountAuthorizationState>
}
