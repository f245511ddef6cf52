/*
 * Flattens the service's V1Config list into one key-to-value map. When keys repeat, the last entry
 * wins, and an empty list produces an empty Config.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.config.model.V1Config
import com.zenvitec.lib.config.domain.model.Config

internal class ConfigMapper {
    fun transform(configs: List<V1Config>): Config {
        val map = HashMap<String, String>()
        for (config in configs) {
            map[config.key] = config.value
        }
        return Config(map)
    }
}
