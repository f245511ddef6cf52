/*
 * Holds a token string and a kind code and serves as an AuthListener. An auth result replaces the
 * token, while the error, redirect and cancel callbacks log with the token prefixed to the tag.
 * toString() gives the token for the access and refresh kinds and the default object text for any
 * other kind.
 */
package app.http

import android.os.RemoteException
import android.util.Log

import nid.oauth.log.AuthListener

import logging.PaycoLog

import remote.RemoteStringSource

class AccessTokenLogger : AuthListener {

    @JvmField
    val kind: Int
    @JvmField
    var token: String? = null

    constructor() {
        // The no-argument form is the OAuth kind with a null token, so its log tags begin with
        // "null".
        kind = KIND_OAUTH
    }

    constructor(token: String?, kind: Int) {
        this.kind = kind
        this.token = token
    }

    constructor(source: RemoteStringSource) {
        kind = KIND_ACCESS_TOKEN
        // The token is read once at construction; a RemoteException is logged and leaves the token
        // null.
        token = readToken(source)
    }

    override fun onAuthResult(param: String) {
        token = param
    }

    override fun onAuthError(interfaceName: String, errorDescription: String) {
        Log.e(token + interfaceName, errorDescription)
    }

    override fun onAuthRedirect(interfaceName: String, message: String) {
        Log.d(token + interfaceName, message)
    }

    override fun onAuthCancel() {
        Log.i(token + "OAuthLoginEncryptedPreferenceManager", "access token is expired.")
    }

    /**
     * For kinds 1 and 2, a null token prints as "null".
     */
    override fun toString(): String = when (kind) {
        KIND_ACCESS_TOKEN -> token.toString()
        KIND_REFRESH_TOKEN -> token.toString()
        else -> super.toString()
    }

    companion object {
        private fun readToken(source: RemoteStringSource): String? = try {
            source.readString()
        } catch (e: RemoteException) {
            PaycoLog.logError("", e.message, e)
            null
        }

        private const val KIND_ACCESS_TOKEN = 1
        private const val KIND_REFRESH_TOKEN = 2
        private const val KIND_OAUTH = 3
    }
}
