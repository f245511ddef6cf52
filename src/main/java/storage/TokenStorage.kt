package storage

import prefs.store.PreferencesHolder

/** The store the app's login token (TOKEN_INFO, read by the channel's getLoginToken) is kept in. */
class TokenStorage(@JvmField val store: PreferencesHolder?) {
    companion object {
        @JvmField
        var instance: TokenStorage? = null
    }
}
