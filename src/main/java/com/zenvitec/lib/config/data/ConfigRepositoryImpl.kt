/*
 * Serves config by combining a remote source for fetching, a local source for reads, and a
 * metadata source for freshness. update chains the remote fetch, the local store and the metadata
 * write, and isUpdateRequired reads what that write left.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.ConfigRepository
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

internal class ConfigRepositoryImpl(
    private val configRemoteDataSource: ConfigDataSource,
    private val configLocalDataSource: ConfigDataSource,
    private val configMetadataSource: ConfigMetadataSource,
) : ConfigRepository {
    companion object {
        const val TAG = "ConfigRepositoryImpl"
    }

    /**
     * Reads the remote source and stores nothing, so getConfig still returns the old local values.
     */
    override fun fetchConfigs(unitId: String): Single<Config> = configRemoteDataSource.getAllConfig(unitId)

    override fun getConfig(
        unitId: String,
        key: String,
    ): String? = configLocalDataSource.getValue(unitId, key)

    /**
     * With no metadata yet for these params, null falls through to true, so the first check asks
     * for an update.
     */
    override fun isUpdateRequired(configParams: ConfigParams): Boolean = configMetadataSource.getConfigMetadata(configParams)?.isOutdated() ?: true

    override fun update(configParams: ConfigParams): Completable {
        val unitId = configParams.unitId
        return configRemoteDataSource
            .getAllConfig(unitId)
            .doOnSuccess { config -> configLocalDataSource.updateConfig(unitId, config) }
            .doOnSuccess {
                // Runs only if the fetch and local write did not fail, so on error the metadata
                // stays as it was.
                configMetadataSource.setConfigMetadata(configParams, ConfigMetadata())
            }.ignoreElement()
    }
}
