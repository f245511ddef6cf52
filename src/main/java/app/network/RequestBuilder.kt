package app.network

import android.net.Uri
import app.http2.HttpRequest
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties

/** Builds an SDK request: [uri] and [method] (1 GET, 2 POST) must be set; 10 s timeouts, no caches, no redirects. */
class RequestBuilder {
    var uri: Uri? = null
    var method: Int = 1
    private val headers = HttpHeaders()

    fun headers(vararg pairs: Pair<String, String>): RequestBuilder {
        for ((name, value) in pairs) headers.V(name, value)
        return this
    }

    fun build(): HttpRequest =
        HttpRequest(HttpRequestProperties(checkNotNull(uri) { "Uri is null." }, method, headers, null, 10000, 10000, false, false))
}
