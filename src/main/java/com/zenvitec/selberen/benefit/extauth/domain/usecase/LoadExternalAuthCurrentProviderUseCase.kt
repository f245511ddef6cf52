package com.zenvitec.selberen.benefit.extauth.domain.usecase

import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource
import com.zenvitec.selberen.benefit.extauth.domain.model.ExternalAuthCurrentProvider

/** The provider the user signed in with, null when nobody signed in. */
internal class LoadExternalAuthCurrentProviderUseCase(private val datasource: ExternalAuthProviderLocalDatasource) {
    fun execute(): ExternalAuthCurrentProvider? = datasource.load()?.let { ExternalAuthCurrentProvider(it) }
}
