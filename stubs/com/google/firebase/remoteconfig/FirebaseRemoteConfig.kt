package com.google.firebase.remoteconfig

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient

/**
 * Stand-in for Firebase Remote Config's entry object (firebase-config is not served by any
 * registry): the remote config of one namespace (no values are fetched in this build), with the
 * metadata store that the settings and custom-signal writers use.
 */
class FirebaseRemoteConfig(@JvmField val namespace: String, @JvmField val metadataStore: ConfigMetadataClient)
