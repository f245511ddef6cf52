// Stand-in for Firebase Crashlytics (not served by any registry): its GET request, sent with
// HttpURLConnection to the url and query the caller gives.
package com.google.firebase.crashlytics.internal.network

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HttpGetRequest(private val url: String, private val queryParams: Map<String, *>) {
    @JvmField
    val headers = HashMap<String, String>()

    fun execute(): HttpResponse {
        val query = queryParams.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
        }
        val connection = URL(if (query.isEmpty()) url else "$url?$query").openConnection() as HttpURLConnection
        try {
            headers.forEach { (key, value) -> connection.addRequestProperty(key, value) }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            return HttpResponse(code, stream?.bufferedReader()?.use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }
}

class HttpResponse(@JvmField val code: Int, @JvmField val body: String?)

/** Makes the requests (the settings call's). */
class HttpRequestFactory
