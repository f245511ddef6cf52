/*
 * Obtains the current account from the datasource as a Single and maps its reply to
 * ExternalAuthAccount. The gender code is converted only when the reply is emitted.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountDatasource
import com.zenvitec.selberen.benefit.extauth.data.model.GetAccountResponse
import com.zenvitec.selberen.benefit.extauth.data.model.mapper.GetAccountResponseDataMapper
import com.zenvitec.selberen.benefit.extauth.domain.repository.ExternalAuthAccountRepository
import io.reactivex.Single

internal class ExternalAuthAccountRepositoryImpl(private val datasource: ExternalAuthAccountDatasource) : ExternalAuthAccountRepository {
    override fun getAccount() =
        transform(
            datasource.getAccount()
        )

    /**
     * A datasource error bypasses this map and reaches the subscriber as it is; a new mapper is
     * created for each item.
     */
    fun transform(account: Single<GetAccountResponse>) = account
            .map { GetAccountResponseDataMapper().transform(it) }
}
