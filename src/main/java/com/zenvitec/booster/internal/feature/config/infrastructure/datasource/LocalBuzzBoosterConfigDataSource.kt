/*
 * Stores the config as JSON in SharedPreferences under one fixed key, converting through the local
 * DTO in both directions. A fetch never emits an error: if the stored text cannot be parsed or
 * mapped, it emits the default config instead.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import android.content.SharedPreferences

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigLocalDto
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.google.gson.Gson

import io.reactivex.Single

internal class LocalBuzzBoosterConfigDataSource(
    private val gson: Gson,
    private val prefs: SharedPreferences,
) : BuzzBoosterConfigDataSource {

    companion object {
        private const val configKey: String = "BuzzBoosterConfig"
    }

    /**
     * The stored string is read when this method is called, not when the Single is subscribed, so
     * a save made after the call is not seen by that Single.
     */
    override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        val json: String = SharedPreferenceHelper.get(prefs, configKey)

        return Single.create {
            try {
                // Any exception from parsing or mapping to the model, including one from a null
                // parse result, is handled by the catch below.
                val config = gson.fromJson<BuzzBoosterConfigLocalDto>(json, BuzzBoosterConfigLocalDto::class.java).toModel()
                it.onSuccess(config)

            } catch (e: Exception) {
                // Stored JSON is missing or unreadable: fall back to the default config
                val config = BuzzBoosterConfig.default
                it.onSuccess(config)
            }
        }
    }

    /**
     * A save replaces whatever was stored under the same key, so the next fetch reads back this
     * config.
     */
    fun saveBuzzBoosterConfig(buzzBoosterConfig: BuzzBoosterConfig) {
        val json = gson.toJson(BuzzBoosterConfigLocalDto(buzzBoosterConfig))
        SharedPreferenceHelper.set(prefs, configKey, json)
    }
}
