package com.zenvitec.selberen.benefit.extauth.domain.repository

import com.zenvitec.selberen.benefit.extauth.domain.model.ExternalAuthAccount
import io.reactivex.Single

internal interface ExternalAuthAccountRepository {
    fun getAccount(): Single<ExternalAuthAccount>
}
