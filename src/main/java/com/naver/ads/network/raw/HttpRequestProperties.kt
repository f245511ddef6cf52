package com.naver.ads.network.raw

import android.net.Uri

/**
 * What an HTTP request of the SDK is made of: the address, the method (1 GET, 2 POST), the headers,
 * the body and the timeouts, and whether caches are used and redirects followed.
 */
data class HttpRequestProperties(
    val uri: Uri,
    val method: Int,
    val headers: HttpHeaders,
    val body: ByteArray?,
    val connectTimeoutMillis: Int,
    val readTimeoutMillis: Int,
    val useCaches: Boolean,
    val allowRedirects: Boolean,
)
