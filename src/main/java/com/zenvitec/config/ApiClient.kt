package com.zenvitec.config

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The config API's generated HTTP client: the base path and the headers sent with every call. */
class ApiClient {
    var basePath: String = "http://localhost"
    private val defaultHeaders = LinkedHashMap<String, String>()
    private val httpClient = OkHttpClient()
    private val gson = Gson()

    fun addDefaultHeader(key: String, value: String): ApiClient = apply { defaultHeaders[key] = value }

    /** Runs the request with the default headers and reads the JSON answer; a non-2xx answer throws. */
    fun <T> execute(builder: Request.Builder, type: Class<T>): T {
        defaultHeaders.forEach { (key, value) -> builder.header(key, value) }
        httpClient.newCall(builder.build()).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $body")
            return gson.fromJson(body, type)
        }
    }
}
