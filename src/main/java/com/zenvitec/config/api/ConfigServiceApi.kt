/*
 * Builds the configs URL from basePath and the given ids, then runs the request through the
 * ApiClient.
 */
package com.zenvitec.config.api

import com.zenvitec.config.ApiClient
import com.zenvitec.config.model.V1ListConfigsResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/** The config API's generated client: GET {basePath}/v1/configs lists an app unit's configs. */
class ConfigServiceApi(val apiClient: ApiClient = ApiClient()) {
    fun listConfigs(appId: String, unitId: String?, ifa: String?): V1ListConfigsResponse {
        // basePath must be an http or https URL, or toHttpUrl throws IllegalArgumentException.
        val url = apiClient.basePath.toHttpUrl().newBuilder()
            .addPathSegments("v1/configs")
            .addQueryParameter("app_id", appId)
            .apply {
                // A null unit id or ifa is left out of the query rather than sent empty.
                unitId?.let { addQueryParameter("unit_id", it) }
                ifa?.let { addQueryParameter("ifa", it) }
            }.build()
        return apiClient.execute(Request.Builder().url(url).get(), V1ListConfigsResponse::class.java)
    }
}
