package com.google.android.gms.internal.measurement

import ad.render.AdRequestBundle
import ad.render.ImageResource
import ad.render.LabelResource
import ads2.ResourceRequest
import ads2.ResourceResponse
import android.net.Uri
import app.dispatch3.MediaUtils
import app.bridge.TaggedWrapper
import app.misc.MiscHelper
import callback.CallbackHolder
import checks.AdEnumUtils
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.Media
import com.naver.gfpsdk.internal.NativeData
import enums.IntEnums
import loader.ResourceLoader
import processor.ResolvedAdProcessor
import waiting.Deferreds

/**
 * The native ads' own helpers (own code behind a library-looking name): [a] the ad's style type,
 * [b] a native simple ad's loaded assets, [c] a resolved VAST ad through the processor, [d] the
 * requests of a native ad's media, [bundle] a native ad's assets with its loaded resources.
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

    /**
     * A native simple ad's assets: its media's requests ([d]) loaded (CallbackHolder kind 29) and
     * waited for on this (background) thread; a failed load is a failed result.
     */
    @JvmStatic
    fun b(nativeData: NativeData, factory: MediaUtils, mapper: MiscHelper): Result<AdRequestBundle> = runCatching {
        val request = d(nativeData.media, factory, mapper)
        val source = TaggedWrapper(null)
        ResourceLoader.load(request, CallbackHolder(nativeData, source, 29, request))
        Deferreds.await(source.task) as AdRequestBundle
    }

    /**
     * The bundle the native renderers and APIs read: the texts as labels under the keys
     * NdaNativeNormalApi asks for (title, body, call_to_action, advertiser, notice, and each extra
     * text under its own key), the loaded images under their request's tag ("icon" with the icon's
     * link, the media's with the media's). An unclickable asset keeps no link, so its view gets no
     * click.
     */
    @JvmStatic
    fun bundle(nativeData: NativeData, request: ResourceRequest, response: ResourceResponse): AdRequestBundle {
        fun link(unclickable: Boolean, link: NativeData.Link?) = link.takeUnless { unclickable }
        val texts = listOfNotNull(
            nativeData.title?.let { LabelResource("title", link(it.unclickable, it.link), it.text) },
            nativeData.desc?.let { LabelResource("body", link(it.unclickable, it.link), it.text) },
            nativeData.cta?.let { LabelResource("call_to_action", link(it.unclickable, it.link), it.text) },
            nativeData.sponsor?.let { LabelResource("advertiser", link(it.unclickable, it.link), it.text) },
            nativeData.notice?.let { LabelResource("notice", link(it.unclickable, it.link), it.text) },
        ) + nativeData.extraText.mapNotNull { (key, it) -> it?.let { LabelResource(key, link(it.unclickable, it.link), it.text) } }
        val icon = nativeData.icon?.let { link(it.unclickable, it.link) }
        val media = nativeData.media?.let { link(it.unclickable, it.link) }
        val images = response.images.mapValues { (tag, image) -> ImageResource(tag, if (tag == "icon") icon else media, image) }
        return AdRequestBundle(
            request.imageRequests,
            request.videoAdsRequests,
            texts.associateBy { it.key },
            images,
        )
    }
}
