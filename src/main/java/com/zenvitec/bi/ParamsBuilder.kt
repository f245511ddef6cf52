package com.zenvitec.bi

/**
 * Fields added to the top level of each request body, next to the events.
 */
interface ParamsBuilder {
    val version: String

    fun build(): Map<String, Any>
}
