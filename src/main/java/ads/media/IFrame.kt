/*
 * Holds a string value as CompanionContent, passing 1.0 to the base constructor.
 */
package ads.media

data class IFrame(override val value: String) : CompanionContent(1.0)
