/*
 * Immutable data class pairing a key string with an asc flag.
 */
package app.query

data class OrderByCond(
    val key: String,
    val asc: Boolean,
)
