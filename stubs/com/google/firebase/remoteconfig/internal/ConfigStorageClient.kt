package com.google.firebase.remoteconfig.internal

import android.content.Context

/** Stand-in for Remote Config's file store (firebase-config is not served): the app's context and the file's name. */
class ConfigStorageClient(@JvmField val context: Context, @JvmField val fileName: String)
