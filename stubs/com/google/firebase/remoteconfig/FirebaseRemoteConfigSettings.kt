package com.google.firebase.remoteconfig

/** Stand-in for Remote Config's fetch settings (firebase-config is not served): the two timeouts, in seconds. */
class FirebaseRemoteConfigSettings(
    @JvmField val fetchTimeoutSeconds: Long,
    @JvmField val minimumFetchIntervalSeconds: Long,
)
