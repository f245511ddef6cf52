/*
 * A map of header names to values; BIConfig's Builder always makes one from its UUID.
 */
package com.zenvitec.bi

interface HeadersBuilder {
    fun getHeaders(): Map<String, String>
}
