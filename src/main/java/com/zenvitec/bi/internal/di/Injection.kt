/*
 * Wires the event tracking objects together by hand for one named instance. The database and the
 * EventFilter are created once per Injection. Each buildEventTracker call builds a new use case,
 * repository, data sources and mappers around them. Because both data sources share one
 * EventFilter, filter words received by the remote source are also seen by the local source.
 */
package com.zenvitec.bi.internal.di

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.bi.BIConfig
import com.zenvitec.bi.internal.data.EventsRepositoryImpl
import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.mapper.EventDtoMapper
import com.zenvitec.bi.internal.data.model.mapper.EventEntityMapper
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.data.source.event.local.BIDatabase
import com.zenvitec.bi.internal.data.source.event.local.EventsLocalDataSourceImpl
import com.zenvitec.bi.internal.data.source.event.remote.EventsRemoteDataSourceImpl
import com.zenvitec.bi.internal.domain.repository.EventsRepository
import com.zenvitec.bi.internal.domain.usecase.SaveEventUseCase
import com.zenvitec.bi.presentation.EventTracker

internal class Injection(
    private val context: Context,
    instanceName: String,
    private val biConfig: BIConfig
) {
    /**
     * A single instance is handed to both data sources. Separate instances would keep server-sent
     * filter words from reaching the local side.
     */
    private val eventFilter = EventFilter()
    /**
     * Built once from instanceName and reused by every local data source this object creates.
     */
    private val database: BIDatabase = BIDatabase.createInstance(context, instanceName)
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            SHARED_PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )

    private fun createEventDtoMapper(): EventDtoMapper {
        return EventDtoMapper()
    }

    private fun createEventEntityMapper(): EventEntityMapper {
        return EventEntityMapper()
    }

    private fun createLocalDataSource(): EventsLocalDataSource {
        return EventsLocalDataSourceImpl(
            eventDao = database.eventDao(),
            eventFilter = eventFilter,
        )
    }

    private fun createRemoteDataSource(): EventsRemoteDataSource {
        return EventsRemoteDataSourceImpl(
            headersBuilder = biConfig.headersBuilder,
            paramsBuilder = biConfig.paramsBuilder,
            eventFilter = eventFilter,
        )
    }

    private fun createRepository(): EventsRepository {
        // appId and networkBlocker come from biConfig. Each repository gets its own new sources
        // and mappers.
        return EventsRepositoryImpl(
            appId = biConfig.appId,
            localEventsDataSource = createLocalDataSource(),
            remoteEventsDataSource = createRemoteDataSource(),
            eventEntityMapper = createEventEntityMapper(),
            eventDtoMapper = createEventDtoMapper(),
            networkBlocker = biConfig.networkBlocker,
        )
    }

    private fun createSaveEventUseCase(): SaveEventUseCase {
        return SaveEventUseCase(
            eventsRepository = createRepository(),
        )
    }

    /**
     * Can be called more than once. Every tracker returned shares this object's database and
     * filter but has its own repository chain.
     */
    fun buildEventTracker(): EventTracker {
        return EventTracker(saveEventUseCase = createSaveEventUseCase())
    }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "com.zenvitec.bi.SharedPreference"
    }
}
