/*
 * Caches one Config per unit ID in SharedPreferences, stored as Gson JSON under the unit ID as the
 * key. Reads parse the cached string back and fall back to an empty Config when the entry is
 * missing or cannot be parsed.
 */
package com.zenvitec.lib.config.data

import android.content.SharedPreferences
import com.zenvitec.lib.config.domain.model.Config
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.Single

internal class ConfigLocalDataSource(
    private val preferences: SharedPreferences
): ConfigDataSource {
    override fun getAllConfig(unitId: String): Single<Config> {
        // loadConfig runs only when the Single is subscribed, on whichever thread subscribes, and
        // emits an empty Config rather than an error when nothing usable is cached.
        return Single.create { emitter ->
            val config = loadConfig(unitId)
            emitter.onSuccess(config)
        }
    }

    override fun getValue(unitId: String, key: String): String? {
        return loadConfig(unitId).getValue(key)
    }

    override fun updateConfig(unitId: String, config: Config) {
        val value = Gson().toJson(config)
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read that follows immediately already sees the new value.
        preferences.edit().putString(unitId, value).apply()
    }

    private fun loadConfig(unitId: String): Config {
        val cachedConfig = preferences.getString(unitId, null)
        val type = object : TypeToken<Config>() {}.type

        return if (cachedConfig != null) {
            try {
                Gson().fromJson(cachedConfig, type)
            } catch (e: JsonParseException) {
                Config(HashMap())
            }
        } else {
            Config(HashMap())
        }
    }
}
