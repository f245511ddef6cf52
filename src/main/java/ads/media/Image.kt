/*
 * Holds a string value as CompanionContent, passing 0.8 to the base constructor.
 */
package ads.media

data class Image(override val value: String) : CompanionContent(0.8)
