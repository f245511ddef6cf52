/*
 * Builds the objects the config feature needs from a Context and ConfigParams: an API client aimed
 * at the base server with default headers, the request model, a mapper, a scheduler and a private
 * SharedPreferences file. ConfigBindingModule only declares which concrete class stands for each
 * data-source and repository interface. provideConfigServiceApi relies on provideHeader, which
 * picks the auth-token header set or the default one.
 */
package com.zenvitec.lib.config.domain

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.data.ConfigDataSource
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigMapper
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.config.data.ConfigMetadataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.model.ConfigRequest
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal class ConfigModule(
    private val context: Context,
    private val configParams: ConfigParams,
) {
    companion object {
        /**
         * Values saved under a different file name are not read back through this one.
         */
        private const val REMOTE_CONFIG_PREFERENCE_NAME = "configPrefs-v2"
    }

    /**
     * Abstract declarations only, with no bodies here; each pairs a concrete class with the
     * interface it stands for.
     */
    abstract class ConfigBindingModule {
        abstract fun bindConfigRemoteDataSource(configRemoteDataSource: ConfigRemoteDataSource): ConfigDataSource

        abstract fun bindConfigLocalDataSource(configLocalDataSource: ConfigLocalDataSource): ConfigDataSource

        abstract fun bindConfigRepository(configRepositoryImpl: ConfigRepositoryImpl): ConfigRepository

        abstract fun bindConfigMetadataSource(configMetadataMemorySource: ConfigMetadataMemorySource): ConfigMetadataSource
    }

    fun provideConfigServiceApi() =
        ConfigServiceApi().apply {
            // The base path is read from ServerUrlSettings for ServerDomain.BASE at the time this
            // is called.
            apiClient.basePath = ServerUrlSettings.get(ServerDomain.BASE).url

            provideHeader().forEach {
                // Each entry from provideHeader is added as a default header of this client.
                apiClient.addDefaultHeader(it.key, it.value)
            }
        }

    private fun provideHeader(): Map<String, String> {
        // A null sdkName or sdkVersion in the params falls back to a fixed value, while appId and
        // sdkVersionCode pass through.
        val headerBuilder =
            HeaderBuilder(
                appId = configParams.appId,
                sdkName = configParams.sdkName ?: "buzz-config",
                sdkVersionName = configParams.sdkVersion ?: "5.21.1",
                sdkVersionCode = configParams.sdkVersionCode,
            )
        // A non-null authToken selects the header set built with it. Otherwise the default set is
        // used.
        return configParams.authToken?.let {
            headerBuilder.buildHeadersWithAuthToken(context, it)
        } ?: headerBuilder.buildDefaultHeaders(context)
    }

    /**
     * Returns the RxJava io scheduler.
     */
    fun provideMainScheduler(): Scheduler = Schedulers.io()

    /**
     * sdkName and sdkVersion are passed as given, without provideHeader's fallbacks.
     */
    fun provideConfigRequest() =
        ConfigRequest(
            appId = configParams.appId,
            unitId = configParams.unitId,
            ifa = configParams.ifa,
            sdkVersion = configParams.sdkVersion,
            sdkName = configParams.sdkName,
        )

    fun provideMapper(): ConfigMapper = ConfigMapper()

    /**
     * MODE_PRIVATE keeps the file to this app.
     */
    fun provideSharedPrefs(): SharedPreferences =
        context.getSharedPreferences(REMOTE_CONFIG_PREFERENCE_NAME, Context.MODE_PRIVATE)
}
