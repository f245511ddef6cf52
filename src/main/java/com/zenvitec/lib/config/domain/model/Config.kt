/*
 * Wraps a string-to-string map; getValue returns null for absent keys.
 */
package com.zenvitec.lib.config.domain.model

class Config(
    private val entities: Map<String, String>
) {
    fun getValue(key: String) = entities[key]
}
