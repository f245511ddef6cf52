package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Single

/** A source of a unit's config: the remote config API or the local preferences cache. */
internal interface ConfigDataSource {
    fun getAllConfig(unitId: String): Single<Config>

    fun getValue(unitId: String, key: String): String?

    fun updateConfig(unitId: String, config: Config)
}
