/*
 * Holds a parsed ad parameters value: its optional xml-encoded flag and text.
 */
package vast

public data class AdParametersImpl(
    val xmlEncoded: Boolean?,
    val metaData: String?,
)
