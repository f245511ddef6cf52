package com.zenvitec.booster.internal.library.network

import android.content.Context
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager

/** The headers every booster API request carries: the app's package, its unit id and token. */
class HeaderBuilder(private val unitId: String?, private val authorizationTokenManager: AuthorizationTokenManager) {
    fun build(context: Context): Map<String, String> {
        val headers = linkedMapOf("Booster-Package" to context.packageName, "Booster-Platform" to "android")
        unitId?.let { headers["Booster-Unit-Id"] = it }
        authorizationTokenManager.getAuthorization()?.let { headers["Authorization"] = it }
        return headers
    }
}
