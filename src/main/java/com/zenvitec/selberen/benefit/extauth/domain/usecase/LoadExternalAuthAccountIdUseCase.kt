package com.zenvitec.selberen.benefit.extauth.domain.usecase

import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource

/** The signed-in account's id, null when nobody signed in. */
internal class LoadExternalAuthAccountIdUseCase(private val datasource: ExternalAuthAccountIdLocalDatasource) {
    fun execute(): String? = datasource.load()
}
