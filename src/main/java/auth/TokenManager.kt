package auth

import android.preference.PreferenceManager
import android.util.Base64
import appcontext.AppContextHolder
import com.pridalio.android.paycologin.model.auth.UserToken
import com.quavibex.secondhandstore.api.model.TokenInfo
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/**
 * Holds the Payco tokens of the signed-in user: set by the token exchange, cleared by logout. The
 * token is also kept as a serialized TokenInfo under TOKEN_INFO in the app's default preferences,
 * where the channel's getLoginToken reads it (through PreferencesHolder).
 */
class TokenManager private constructor() {

    companion object {
        private val instance = TokenManager()

        @JvmField
        var accessToken: String? = null

        @JvmField
        var refreshToken: String? = null

        @JvmStatic
        fun getInstance(): TokenManager = instance

        @JvmStatic
        fun saveTokens(token: UserToken) {
            accessToken = token.accessToken
            refreshToken = token.refreshToken
            val now = System.currentTimeMillis() / 1000
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(TokenInfo(token.id, token.displayId, now, now + token.expiresIn, token.accessToken)) }
            preferences().edit().putString(TOKEN_INFO, Base64.encodeToString(bytes.toByteArray(), 0)).apply()
        }

        @JvmStatic
        fun clearTokens() {
            accessToken = null
            refreshToken = null
            preferences().edit().remove(TOKEN_INFO).apply()
        }

        private const val TOKEN_INFO = "TOKEN_INFO"

        private fun preferences() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.get())
    }
}
