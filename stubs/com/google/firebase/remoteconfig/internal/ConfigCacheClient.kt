package com.google.firebase.remoteconfig.internal

/** Stand-in for Remote Config's config cache (firebase-config is not served): the file store it writes through. */
class ConfigCacheClient(@JvmField val storage: ConfigStorageClient)
