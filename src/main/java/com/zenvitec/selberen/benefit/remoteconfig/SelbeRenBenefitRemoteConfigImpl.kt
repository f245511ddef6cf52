/*
 * Hands out RemoteConfig instances cached in a map keyed by request parameters, which are built
 * from the app id, the unit id, the user's ad id and the current auth token.
 */
package com.zenvitec.selberen.benefit.remoteconfig

import android.content.Context
import com.zenvitec.selberen.benefit.config.SelbeRenBenefitRemoteConfig
import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.RemoteConfig

class SelbeRenBenefitRemoteConfigImpl(
    private val context: Context,
    @AppId private val appId: String,
    private val authManager: AuthManager
) : SelbeRenBenefitRemoteConfig {
    private val remoteConfigs = mutableMapOf<ConfigParams, RemoteConfig>()

    override fun getUnitConfig(unitId: String?): RemoteConfig {
        val configParams = buildConfigParams(unitId)
        // Parameters are rebuilt on every call from the current token and ad id. Whether an
        // existing instance is reused depends on ConfigParams equality.
        return remoteConfigs.getOrPut(configParams) {
            RemoteConfig(context, configParams)
        }
    }

    private fun buildConfigParams(unitId: String?): ConfigParams = ConfigParams.Builder(appId)
        .unitId(unitId)
        .ifa(authManager.userProfile.adId)
        .sdkName("SelbeRenBenefit")
        .sdkVersion("5.21.3")
        .sdkVersionCode(51006)
        .authToken(authManager.authToken).build()
}
