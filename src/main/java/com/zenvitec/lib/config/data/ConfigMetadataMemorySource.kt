/*
 * Stores ConfigMetadata in memory, keyed by ConfigParams equality, so two params objects with
 * equal fields share one entry. The map lives in the companion object, which means every instance
 * shares it and clear() empties it for all of them.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import java.util.concurrent.ConcurrentHashMap

internal class ConfigMetadataMemorySource: ConfigMetadataSource {
    override fun getConfigMetadata(configParams: ConfigParams): ConfigMetadata? {
        return memory[configParams]
    }

    override fun setConfigMetadata(configParams: ConfigParams, configMetadata: ConfigMetadata) {
        memory[configParams] = configMetadata
    }

    companion object {
        /**
         * The ConcurrentHashMap is created lazily on first access and allows concurrent get and
         * set without external locking.
         */
        private val memory: MutableMap<ConfigParams, ConfigMetadata> by lazy { ConcurrentHashMap<ConfigParams, ConfigMetadata>() }

        fun clear() {
            memory.clear()
        }
    }
}
