/*
 * Holds the result of parsing one VAST document: a nullable version, a list of error strings and
 * the parsed ads.
 */
package vast

data class VastImpl(
    val version: String?,
    val errors: List<String>,
    val ads: List<AdImpl>,
)
