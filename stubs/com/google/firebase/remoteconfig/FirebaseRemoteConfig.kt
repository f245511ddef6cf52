package com.google.firebase.remoteconfig

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient

/**
 * Stand-in for Firebase Remote Config's entry object (firebase-config is not served by any
 * registry): only the metadata store that the settings and custom-signal writers use.
 */
class FirebaseRemoteConfig(@JvmField val metadataStore: ConfigMetadataClient)
