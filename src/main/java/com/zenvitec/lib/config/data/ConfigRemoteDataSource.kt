/*
 * Fetches a Config from the remote config service through a DefaultWorker and delivers the result
 * on the injected scheduler. The secondary constructor wraps a blocking listConfigs call plus
 * ConfigMapper into a ConcurrentOneWorker, fixing the app ID, unit ID and ifa at construction.
 * Only getAllConfig is supported; getValue and updateConfig always throw.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.data.worker.ConcurrentOneWorker
import com.zenvitec.lib.config.data.worker.DefaultWorker
import com.zenvitec.lib.config.domain.model.Config
import com.zenvitec.lib.config.domain.model.ConfigRequest
import io.reactivex.Scheduler
import io.reactivex.Single

internal class ConfigRemoteDataSource(
    private val scheduler: Scheduler,
    private val worker: DefaultWorker<Config>
): ConfigDataSource {
    companion object {
        private const val TAG = "ConfigRemoteDataSource"
    }

    /**
     * The worker lambda captures configRequest, so every run queries the same appId, unitId and
     * ifa, whatever unit ID the caller later passes.
     */
    constructor(
        configServiceApi: ConfigServiceApi,
        scheduler: Scheduler,
        configRequest: ConfigRequest,
        mapper: ConfigMapper
    ) : this(scheduler, ConcurrentOneWorker {
        BuzzLog.d(TAG, "Fetch config from remote: appId=${configRequest.appId}, unitId=${configRequest.unitId}")
        val configs = configServiceApi.listConfigs(configRequest.appId, configRequest.unitId, configRequest.ifa).configs
        mapper.transform(configs)
    })

    /**
     * The unitId argument is ignored, and the result is delivered on the given scheduler.
     */
    override fun getAllConfig(unitId: String): Single<Config> {
        return worker.run()
            .observeOn(scheduler)
    }

    override fun getValue(unitId: String, key: String): String? {
        // Always throws, so single values must be read from a source that caches configs.
        throw RuntimeException("Get config value for key for remote data source is not implemented.")
    }

    override fun updateConfig(unitId: String, config: Config) {
        throw RuntimeException("Update config for remote data source is not implemented.")
    }
}
