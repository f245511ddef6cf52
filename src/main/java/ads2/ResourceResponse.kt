/*
 * Holds loaded images and resolved VAST documents, each in a string-keyed map.
 */
package ads2

import ad.view.AdImage
import com.naver.ads.video.vast.ResolvedVast

data class ResourceResponse(
    val images: Map<String, AdImage>,
    val vasts: Map<String, ResolvedVast>,
)
