// Stand-in for Firebase Remote Config (not served by any registry): where a namespace's config is
// kept (a file in the app's files directory) and the config read from it.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import org.json.JSONObject

class ConfigStorageClient(@JvmField val context: Context, @JvmField val fileName: String)

/** A stored config, as its JSON. */
class ConfigContainer(@JvmField val json: JSONObject) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): ConfigContainer = ConfigContainer(json)
    }
}
