/*
 * Records a timestamp that defaults to creation time and treats it as outdated once more than six
 * hours (21,600,000 ms) have passed.
 */
package com.zenvitec.lib.config.data

import android.text.format.DateUtils

data class ConfigMetadata(private val lastUpdated: Long = System.currentTimeMillis()) {
    companion object {
        const val CONFIG_UPDATE_INTERVAL: Int = (DateUtils.HOUR_IN_MILLIS * 6).toInt()
    }

    fun isOutdated(): Boolean {
        return lastUpdated < System.currentTimeMillis() - CONFIG_UPDATE_INTERVAL
    }
}
