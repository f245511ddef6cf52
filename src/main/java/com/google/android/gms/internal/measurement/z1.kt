package com.google.android.gms.internal.measurement

import ads2.ResourceRequest
import android.net.Uri
import app.dispatch3.MediaUtils
import app.misc.MiscHelper
import checks.AdEnumUtils
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.Media
import enums.IntEnums
import processor.ResolvedAdProcessor

/**
 * The native ads' own helpers (own code behind a library-looking name): [a] the ad's style type,
 * [c] a resolved VAST ad through the processor, [d] the requests of a native ad's media.
 */
object z1 {
    /**
     * The style type (1 BANNER_IMAGE, 2 BANNER_NATIVE, 3 FEED_NATIVE) whose code (AdEnumUtils
     * nativeAdAbbreviation) is the ad's adStyle type; 0 when none matches or there is no style.
     */
    @JvmStatic
    fun a(adInfo: AdInfo): Int =
        IntEnums.values(3).firstOrNull { AdEnumUtils.nativeAdAbbreviation(it) == adInfo.adStyle?.type } ?: 0

    /** The ad as [processor] reworks it with [config]. */
    @JvmStatic
    fun c(ad: ResolvedAd, config: Any?, processor: ResolvedAdProcessor): Any? = processor.process(ad, config)

    /**
     * The image requests of an image media (type 1): its source as "main_image" and, when given,
     * its thumbnail source as "main_blur_image" (NativeImageAd reads both tags); none for no media
     * or another type.
     */
    @JvmStatic
    fun d(media: Media?, factory: MediaUtils, mapper: MiscHelper): ResourceRequest {
        if (media == null || media.type != 1) return ResourceRequest()
        val requests = listOf("main_image" to media.src, "main_blur_image" to media.tsrc)
            .filter { it.second.isNotBlank() }
            .map { factory.createRequest(Uri.parse(it.second), it.first, null) }
        return ResourceRequest(requests)
    }
}
