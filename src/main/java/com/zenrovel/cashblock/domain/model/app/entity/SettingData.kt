/*
 * Holds an update timestamp and optional JSON settings, both defaulting to empty.
 */
package com.zenrovel.cashblock.domain.model.app.entity

import org.json.JSONObject

data class SettingData(
    val updateDateTime: Long = 0,
    val settings: JSONObject? = null,
)
