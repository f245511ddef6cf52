/*
 * Holds an error code and its message, both checked by VastAd.toString.
 */
package app.vast

data class VastAdError(
    var errorCode: String,
    var errorMessage: String
)
