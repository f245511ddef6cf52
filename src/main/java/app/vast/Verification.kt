package app.vast

/**
 * Holds vendor, apiFramework, browserOptional, script URL and parameters for one verification, all
 * strings.
 */
data class Verification(
    var vendor: String,
    var apiFramework: String,
    var browserOptional: String,
    var javascriptResourceUrl: String,
    var verificationParameters: String
)
