// Stand-in for Firebase Remote Config (not served by any registry): where a namespace's config is
// kept (a file in the app's files directory).
package com.google.firebase.remoteconfig.internal

import android.content.Context

class ConfigStorageClient(@JvmField val context: Context, @JvmField val fileName: String)
