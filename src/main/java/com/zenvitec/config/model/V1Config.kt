package com.zenvitec.config.model

/** One remote config entry, as the config API's generated model holds it. */
data class V1Config(val key: String, val value: String)
