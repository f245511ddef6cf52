/*
 * Holds an ad's markup, base URL and response size, with equality, hashing and toString written
 * out by hand.
 */
package ad.render

import com.naver.gfpsdk.internal.AdSize2

internal class MarkupResource(
    val markup: String,
    val baseUrl: String,
    val responseSize: AdSize2
) {
    /**
     * Every instance has the same key, so it never changes whether two instances are equal or
     * share a hash. Only the three constructor fields decide that.
     */
    private val key = "main_markup"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkupResource) return false

        if (key != other.key) return false
        if (markup != other.markup) return false
        if (baseUrl != other.baseUrl) return false
        if (responseSize != other.responseSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + markup.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + responseSize.hashCode()
        return result
    }

    /**
     * The returned text includes the whole markup string.
     */
    override fun toString(): String {
        return "MarkupResource(key=$key, markup=$markup, baseUrl=$baseUrl, responseSize=$responseSize)"
    }
}
