package com.zenvitec.config.model

/** The config API's answer to listConfigs. */
data class V1ListConfigsResponse(val configs: List<V1Config> = emptyList())
