package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams

/** When each params' config was last updated. */
internal interface ConfigMetadataSource {
    fun getConfigMetadata(configParams: ConfigParams): ConfigMetadata?

    fun setConfigMetadata(configParams: ConfigParams, configMetadata: ConfigMetadata)
}
