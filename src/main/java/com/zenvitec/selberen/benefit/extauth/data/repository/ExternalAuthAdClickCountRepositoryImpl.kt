/*
 * Passes ad click count increments and reads straight to the datasource, with no caching or
 * conversion of its own; the count is read as a Long.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAdClickCountDatasource
import com.zenvitec.selberen.benefit.extauth.domain.repository.ExternalAuthAdClickCountRepository

internal class ExternalAuthAdClickCountRepositoryImpl(private val datasource: ExternalAuthAdClickCountDatasource) : ExternalAuthAdClickCountRepository {
    override fun incrementAdClickCount() = datasource.incrementAdClickCount()

    override fun loadAdClickCount(): Long = datasource.loadAdClickCount()
}
