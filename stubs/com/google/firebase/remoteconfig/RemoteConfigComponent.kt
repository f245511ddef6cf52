// Stand-in for Firebase Remote Config (not served by any registry): hands out one remote config per
// namespace ("firebase" is the default one), each with its metadata store in the app's preferences.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient

class RemoteConfigComponent(private val context: Context) {
    private val configs = HashMap<String, FirebaseRemoteConfig>()

    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig = configs.getOrPut(namespace) {
        FirebaseRemoteConfig(namespace, ConfigMetadataClient(context.getSharedPreferences("frc_${namespace}_settings", Context.MODE_PRIVATE)))
    }
}
