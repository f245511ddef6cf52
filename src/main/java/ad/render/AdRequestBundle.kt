/*
 * Holds one ad's requests and its resolved assets, keyed by asset name, with typed reads over the
 * untyped maps.
 */
package ad.render

class AdRequestBundle(
    val imageRequests: List<Any> = ArrayList(),
    val videoAdsRequests: List<Any> = ArrayList(),
    val resolvedLabelResources: Map<String, Any> = LinkedHashMap(),
    val resolvedImageResources: Map<String, Any> = LinkedHashMap(),
    val resolvedVideoResources: Map<String, Any> = LinkedHashMap(),
    val resolvedMarkupResources: Map<String, Any> = LinkedHashMap(),
    val resolvedTrackingResources: Map<String, Any> = LinkedHashMap(),
) {
    /**
     * Returns null for a missing key; a value under the key that is not an ImageResource throws
     * ClassCastException.
     */
    fun getResolvedImage(key: String): ImageResource? {
        return this.resolvedImageResources[key] as ImageResource?
    }

    /** The text assets (LabelResource) by key. */
    @Suppress("UNCHECKED_CAST")
    val labels: Map<String, LabelResource>
        get() = resolvedLabelResources as Map<String, LabelResource>
}
