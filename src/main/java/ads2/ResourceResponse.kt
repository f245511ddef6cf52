package ads2

/**
 * Each result is keyed by its request, so a lookup needs a request equal to the stored key.
 */
data class ResourceResponse(
    val images: Map<ImageResourceRequest, BitmapLoader>,
    val vasts: Map<VideoAdsResourceRequest, VastLoader>,
)
