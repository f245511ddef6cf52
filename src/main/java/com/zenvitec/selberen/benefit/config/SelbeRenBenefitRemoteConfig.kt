package com.zenvitec.selberen.benefit.config

import com.zenvitec.lib.config.RemoteConfig

/** The server-side settings of a unit (null: the app's own). */
interface SelbeRenBenefitRemoteConfig {
    fun getUnitConfig(unitId: String?): RemoteConfig
}
