/*
 * Wraps a URL string; contains tests substrings and relativeUrl appends a path.
 */
package com.zenvitec.lib.endpoint

data class ServerUrl(
    val url: String,
) {
    operator fun contains(str: String): Boolean = this.url.contains(str)
    fun relativeUrl(str: String): ServerUrl = ServerUrl(this.url + str)
}
