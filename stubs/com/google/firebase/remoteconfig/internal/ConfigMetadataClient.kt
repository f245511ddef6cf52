package com.google.firebase.remoteconfig.internal

import android.content.SharedPreferences
import org.json.JSONObject

/**
 * Stand-in for Remote Config's metadata store (firebase-config is not served): its preferences,
 * the locks its writers hold, and the stored custom signals.
 */
class ConfigMetadataClient(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val infoLock = Any()

    @JvmField
    val customSignalsLock = Any()

    /** The stored custom signals ("customSignals", a JSON object), empty when none are stored. */
    fun customSignals(): MutableMap<String, String> {
        val json = JSONObject(preferences.getString("customSignals", "{}") ?: "{}")
        val signals = HashMap<String, String>()
        for (key in json.keys()) signals[key] = json.optString(key)
        return signals
    }
}
