package auth

import com.pridalio.android.paycologin.model.auth.UserToken

/** Holds the Payco tokens of the signed-in user: set by the token exchange, cleared by logout. */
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
        }

        @JvmStatic
        fun clearTokens() {
            accessToken = null
            refreshToken = null
        }
    }
}
