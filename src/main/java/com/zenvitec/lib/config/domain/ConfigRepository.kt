package com.zenvitec.lib.config.domain

import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

/**
 * ConfigRepository defines an interface to fetch configuration data and check its update status.
 **/
internal interface ConfigRepository {
    /**
     * Fetches the configuration information for the given unit.
     *
     * @param unitId The unit ID used to request configuration data.
     * @return A Single that emits a `Config` instance on success or an error on failure.
     */
    fun fetchConfigs(unitId: String): Single<Config>

    /**
     * Retrieves a configuration value for the given key.
     *
     * @param unitId The unit ID associated with the configuration.
     * @param key The configuration key to retrieve.
     * @return The configuration value, or `null` if not found.
     */
    fun getConfig(
        unitId: String,
        key: String,
    ): String?

    /**
     * Checks if the configuration needs to be updated.
     *
     * @param configParams The parameters used to determine the update status.
     * @return `true` if an update is required, otherwise `false`.
     */
    fun isUpdateRequired(configParams: ConfigParams): Boolean

    /**
     * Updates the configuration with the provided parameters.
     *
     * @param configParams The parameters containing update details.
     * @return A Completable that completes on successful update or errors on failure.
     */
    fun update(configParams: ConfigParams): Completable
}
