// Stand-in for Firebase Remote Config (not served by any registry): hands out one remote config per
// namespace ("firebase" is the default one).
package com.google.firebase.remoteconfig

class RemoteConfigComponent {
    private val configs = HashMap<String, FirebaseRemoteConfig>()

    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig = configs.getOrPut(namespace) { FirebaseRemoteConfig(namespace) }
}

/** The remote config of one namespace (no values are fetched in this build). */
class FirebaseRemoteConfig(@JvmField val namespace: String)
