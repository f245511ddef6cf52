/*
 * Holds the outcome of a login: the access token, an optional authentication token, and the
 * permissions granted and denied in this request.
 */
package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
) {
    /**
     * Lets callers pass three positional arguments without an authentication token, which it sets
     * to null.
     */
    constructor(
        accessToken: AccessToken,
        recentlyGrantedPermissions: Set<String>,
        recentlyDeniedPermissions: Set<String>
    ) : this(
        accessToken = accessToken,
        authenticationToken = null,
        recentlyGrantedPermissions = recentlyGrantedPermissions,
        recentlyDeniedPermissions = recentlyDeniedPermissions
    )
}
