/*
 * Supplies a fixed pair of request headers: a JSON content type, and the identifier passed to the
 * constructor under the header names kept in the companion.
 */
package com.zenvitec.bi

class DefaultHeaderBuilder(private val buzzUUId: String) : HeadersBuilder {
    override fun getHeaders(): Map<String, String> =
        buildMap {
            put(BUZZ_HEADER_CONTENT_TYPE, BUZZ_HEADER_VALUE)
            put(BUZZ_HEADER_BUZZ_UUID, buzzUUId)
        }

    companion object {
        const val BUZZ_HEADER_CONTENT_TYPE = "Content-Type"
        const val BUZZ_HEADER_BUZZ_UUID = "Buzz-UUId"
        private const val BUZZ_HEADER_VALUE = "application/json"
    }
}
