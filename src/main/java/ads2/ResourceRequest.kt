/*
 * Groups the image and video-ad requests to load, with each list empty by default.
 */
package ads2

import com.naver.ads.video.VideoAdsRequest as VideoAdsResourceRequest
import image.ImageRequest as ImageResourceRequest

data class ResourceRequest(
    val imageRequests: List<ImageResourceRequest> = emptyList(),
    val videoAdsRequests: List<VideoAdsResourceRequest> = emptyList(),
) {

    /**
     * Counted once at construction: 2 image requests and 1 video request give 3.
     */
    val totalCount: Int = imageRequests.count() + videoAdsRequests.count()
}
