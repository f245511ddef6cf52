package com.google.firebase.remoteconfig.internal

import org.json.JSONObject

/** Stand-in for Remote Config's fetched config (firebase-config is not served): its JSON form. */
class ConfigContainer(@JvmField val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): ConfigContainer = ConfigContainer(json)
    }
}
