/*
 * Stores one token for each app key in private shared preferences, keyed by that app key.
 */
package com.zenvitec.booster.internal.library.network.authorization

import android.content.Context

/** Keeps the host's authorization token (BuzzBooster.setAuthorizationToken) per app key. */
class AuthorizationTokenManager(context: Context, private val appKey: String) {
    private val prefs = context.getSharedPreferences("booster_authorization", Context.MODE_PRIVATE)

    fun setAuthorization(token: String) {
        // apply writes to disk in the background, but a following getAuthorization already sees
        // the new value.
        prefs.edit().putString(appKey, token).apply()
    }

    fun getAuthorization(): String? = prefs.getString(appKey, null)
}
