package com.zenvitec.lib.config.domain

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The ConfigUseCase class handles business logic related to configuration data.
 *
 * @property repository The repository used to fetch and manage configuration data.
 */
internal class ConfigUseCase(
    private val repository: ConfigRepository,
) {
    /**
     * Retrieves the configuration instance.
     */
    fun fetchConfigs(unitId: String): Single<Config> = repository.fetchConfigs(unitId)

    /**
     * Fetches a Boolean value associated with the given key.
     *
     * @param key The key used to fetch the value.
     * @param defaultValue The default value to return if the key is not found.
     * @return The Boolean value associated with the key, or the default value if not found.
     */
    fun getBoolean(
        unitId: String,
        key: String,
        defaultValue: Boolean,
    ): Boolean =
        repository.getConfig(unitId, key)?.toBoolean()
            ?: defaultValue

    /**
     * Retrieves a Double value associated with the given key.
     *
     * @param key The key used to fetch the value.
     * @param defaultValue The default value to return if the key is not found or cannot be parsed as a Double.
     * @return The Double value associated with the key.
     */
    fun getDouble(
        unitId: String,
        key: String,
        defaultValue: Double,
    ): Double =
        try {
            // A missing key returns defaultValue without an exception. A present value that cannot
            // be parsed, such as "1.5x", throws and is caught below.
            repository.getConfig(unitId, key)?.toDouble()
                ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e("ConfigUseCase", "Failed to parse double", e)
            defaultValue
        }

    /**
     * Retrieves a Long value associated with the given key.
     *
     * @param key The key used to fetch the value.
     * @param defaultValue The default value to return if the key is not found or cannot be parsed as a Long.
     * @return The Long value associated with the key.
     */
    fun getLong(
        unitId: String,
        key: String,
        defaultValue: Long,
    ): Long =
        try {
            // Decimals such as "1.0" and values beyond Long range such as "9223372036854775808"
            // throw and fall back to defaultValue.
            repository.getConfig(unitId, key)?.toLong()
                ?: defaultValue
        } catch (e: NumberFormatException) {
            BuzzLog.e("ConfigUseCase", "Failed to parse long", e)
            defaultValue
        }

    /**
     * Retrieves a String value associated with the given key.
     *
     * @param key The key used to fetch the value.
     * @param defaultValue The default value to return if the key is not found.
     * @return The String value associated with the key.
     */
    fun getString(
        unitId: String,
        key: String,
        defaultValue: String,
    ): String =
        repository.getConfig(unitId, key)
            ?: defaultValue

    fun isUpdateRequired(configParams: ConfigParams): Boolean = repository.isUpdateRequired(configParams)

    /**
     * The check runs when update() is called, not when the returned Completable is subscribed, so
     * a delayed subscription acts on the earlier answer.
     */
    fun update(configParams: ConfigParams): Completable =
        if (repository.isUpdateRequired(configParams)) {
            repository.update(configParams)
        } else {
            // Returns an already completed Completable, so callers handle the skip and the real
            // update in the same way.
            Completable.complete()
        }
}
