package app.vast

/**
 * Holds a vendor's name, role and body text as plain strings.
 */
data class Vendor(
    var name: String,
    var role: String,
    var body: String
)
