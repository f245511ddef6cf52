package com.zenvitec.lib.header

import android.content.Context
import android.os.Build

/** The headers the SDK's API clients send: who calls (app, SDK, device) and, when signed in, the token. */
class HeaderBuilder(
    private val appId: String,
    private val sdkName: String,
    private val sdkVersionName: String,
    private val sdkVersionCode: Int,
) {
    fun buildDefaultHeaders(context: Context): Map<String, String> =
        mapOf(
            "Buzz-App-ID" to appId,
            "Buzz-SDK-Name" to sdkName,
            "Buzz-SDK-Version" to sdkVersionName,
            "Buzz-SDK-Version-Code" to sdkVersionCode.toString(),
            "Buzz-UUId" to UuidUtil.getUuid(context),
            "User-Agent" to "$sdkName/$sdkVersionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})",
        )

    fun buildHeadersWithAuthToken(context: Context, authToken: String): Map<String, String> =
        buildDefaultHeaders(context) + ("Authorization" to "Token $authToken")
}
