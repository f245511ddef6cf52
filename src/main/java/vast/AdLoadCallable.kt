/*
 * Runs one of two loading jobs as a Callable, chosen by kind. With kind 0 it reads a VAST request
 * source, resolves the ad and wrapper chain through VastAdResolver, and returns a ResolvedVast.
 * With any other kind it loads the icon and media resources for an AdInfo, waits for them, and
 * returns an ObservationAd. The four untyped constructor slots are cast to the types the chosen
 * branch expects, so callers must fill them in that branch's order. The VAST branch first checks
 * that it is not on the main thread, and the other branch blocks until its resources are loaded.
 */
package vast

import app.adapter.ProviderType as AdapterType
import ad.view.Theme
import ad.view.VideoAdOptions
import checks.AdEnumUtils as VideoAdsType
import android.content.Context
import android.net.Uri
import waiting.Deferreds
import loader.ResourceLoader as ResourceLoaders
import callback.CallbackHolder
import com.google.android.gms.internal.measurement.z1
import com.naver.ads.internal.video.AbstractSelectedAd.CreativeSelectedAd
import com.naver.ads.internal.video.ResolvedAdPodInfoImpl
import com.naver.ads.internal.video.ResolvedAdImpl
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.provider.NdaProviderOptions
import app.bridge.TaggedWrapper as CompletionSource
import app.dispatch3.MediaUtils as RequestFactory
import app.misc.MiscHelper as RequestMapper
import processor.ResolvedAdProcessor
import ad.render.NativeNormalAdRenderer as AdChoice
import ad.render.BaseAdRenderer
import ad.render.NativeImageAd
import ad.render.NativeNormalAd as ObservationAd
import ad.render.OutStreamVideoRenderer
import ad.render.AdRequestBundle as RenderingInfo
import com.quavibex.secondhandstore.R
import ads2.ResourceRequest as AuthenticatedRequest
import ads2.InternalGfpSdk
import app.tasks.Preconditions
import java.util.concurrent.Callable

class AdLoadCallable(
    /** 내부 구현이 접근할 첫번째 추가 매개변수 */
    val primary: Any?,
    /** 내부 구현이 접근할 두번째 추가 매개변수 */
    val secondary: Any?,
    /** 내부 구현이 접근할 세번째 추가 매개변수 */
    val tertiary: Any?,
    /** 내부 구현이 접근할 네번째 추가 매개변수 */
    val quaternary: Any?,
    /** 수행할 작업의 종류: 0이면 VAST 해석, 그 외에는 관찰형 광고 생성 */
    val kind: Int,
) : Callable<Any> {
    /**
     * Each cast line also smart-casts its property for the call below, so a slot of the wrong type
     * throws ClassCastException before any work starts.
     */
    override fun call(): Any = when (kind) {
        0 -> {
            primary as VastLoader
            secondary as VastRequestSource
            tertiary as VideoAdsRequest
            quaternary as CallbackHolder
            resolveRequestSource(primary, secondary, tertiary, quaternary)
        }
        else -> {
            primary as AdInfo
            secondary as VideoAdOptions
            tertiary as Context
            quaternary as AutoPlayConfig
            createObservationAd(primary, secondary, tertiary, quaternary)
        }
    }

    /**
     * The method loads or parses the root VAST and resolves it into builders. It reports every
     * failure through the loader, drops ads with no creatives, fills in pod positions, and runs
     * the optional processor on each ad.
     */
    private fun resolveRequestSource(
        loader: VastLoader,
        source: VastRequestSource,
        options: VideoAdsRequest,
        listener: CallbackHolder,
    ): ResolvedVast {
        Preconditions.checkNotMainThread()
        loader.requestState = listener
        // A UriSource is fetched with the request's timeout at redirect depth 0. An XmlSource is
        // parsed from its string.
        val rootResponse = when (source) {
            is VastRequestSource.UriSource -> VastLoader.loadVast(options.vastLoadTimeout, 0, source.uri)
            is VastRequestSource.XmlSource -> VastLoader.parseVast(source.xml)
        }
        val resolver = VastAdResolver(loader, rootResponse, options)
        // Resolution starts at the root with a redirect count of 0 and wrappers allowed. The
        // request's allowMultipleAds decides how many root ads are kept.
        val completed = resolver.resolveAds(rootResponse, 0, true, resolver.allowMultipleAds)
        // Each builder yields either a ResolvedAd or an AdLoadResult that carries an error, and
        // the two filters below split the results by type.
        val resolved = completed.map(AdBuilder::build).toList()
        val resolvedAds = resolved.filterIsInstance<ResolvedAd>().toMutableList()
        val failures = resolved.filterIsInstance<AdLoadResult>()
        val rootErrors = resolver.rootErrors
        val allErrors = resolver.collectedErrors
        val vastLoader = resolver.loader
        // An empty result means no ad survived resolution, so a single code-6 error is sent to the
        // root and wrapper error URLs combined.
        if (resolved.isEmpty()) {
            vastLoader.reportError(
                VideoAdLoadError(6, "No VAST response after one or more Wrappers."),
                rootErrors + allErrors,
                emptyList(),
            )
        } else { // 실패 결과에서 에러 전송
            // Each failed builder reports its own error, with its own URLs placed before the root
            // and wrapper error URLs.
            failures.forEach { errorAd ->
                vastLoader.reportError(
                    errorAd.error,
                    errorAd.impressions + (rootErrors + allErrors),
                    errorAd.extensions,
                )
            }
            // 크리에이티브가 비어있는경우 에러 전송 및 재생목록에서 삭제
            val iterator = resolvedAds.iterator()
            // Empty ads are removed through the iterator, so the pod numbering below counts only
            // the ads that remain. For example, with three ads where the second is empty, the
            // others become positions 1 and 2 of 2.
            while (iterator.hasNext()) {
                val ad = iterator.next()
                if (ad.creatives.isEmpty()) {
                    vastLoader.reportError(
                        VideoAdLoadError(6, "Empty creatives after one or more Wrappers."),
                        ad.errorUrlTemplates + (rootErrors + allErrors),
                        ad.extensions,
                    )
                    iterator.remove()
                }
            }
        }
        val processedAds = resolvedAds.mapIndexed { index, resolvedAd ->
            // 재생목록 광고에 한해 광고 정보 채움
            if (resolvedAd is ResolvedAdImpl) {
                // Positions are 1-based, with index 0 becoming 1. The pod size is the list size
                // after empty ads were removed.
                resolvedAd.adPodInfo = ResolvedAdPodInfoImpl(index + 1, vastLoader.lastRowId, resolvedAds.size)
            }
            // 프로세서가 있으면 광고를 가공하고, 실패하면 에러 전송 후 원래 광고 유지
            val processor = vastLoader.adProcessor as ResolvedAdProcessor?
            if (processor != null) {
                // A processor exception is caught here and reported as a VideoAdLoadError built
                // from it.
                val processed = runCatching { z1.c(resolvedAd, processor.config, processor) }
                processed.exceptionOrNull()?.let { error ->
                    vastLoader.reportError(
                        VideoAdLoadError(error),
                        resolvedAd.errorUrlTemplates + (rootErrors + allErrors),
                        resolvedAd.extensions,
                    )
                }
                // If processing threw, or returned something other than a CreativeSelectedAd, the
                // unprocessed ad stays in the list.
                processed.getOrNull() as? CreativeSelectedAd<*> ?: resolvedAd
            } else {
                resolvedAd
            }
        }
        // Root errors come first in the combined error list, followed by the errors gathered from
        // wrapper responses.
        return ResolvedVast(processedAds.toList(), ArrayList(rootErrors + allErrors), resolver.vastVersion)
    }

    private fun createObservationAd(
        adInfo: AdInfo,
        nativeAdOptions: VideoAdOptions,
        context: Context,
        autoPlayConfig: AutoPlayConfig,
    ): ObservationAd {
        val adStyleType = z1.a(adInfo)
        // Only style types 2 and 3 pass the state check, and any other type throws with its name
        // in the message.
        val isObservationAd = 2 == adStyleType || 3 == adStyleType
        Preconditions.checkState("Not supported ad style type. " + VideoAdsType.nativeAdTypeToString(adStyleType) + ".", isObservationAd)
        val videoOptions = nativeAdOptions.videoOptions
        val requestFactory = RequestFactory(22)
        val requestMapper = RequestMapper(23)
        val nativeData = Preconditions.checkNotNull(adInfo.nativeData, "Native data is null.")
        val completionSource = CompletionSource(null)
        val iconData = nativeData.icon
        // A missing or blank icon src gives an empty request instead of a failure, so an ad
        // without an icon still loads.
        val iconRequest = iconData?.src
            ?.takeUnless { it.isBlank() }
            ?.let { imageSource ->
                AuthenticatedRequest(listOf(requestFactory.createRequest(Uri.parse(imageSource), "icon", null)))
            } ?: AuthenticatedRequest()
        val mediaData = nativeData.media
        val mediaRequest = z1.d(mediaData, requestFactory, requestMapper)
        // In each merged list the icon requests come first, followed by the media requests.
        val request = AuthenticatedRequest(
            iconRequest.imageRequests + mediaRequest.imageRequests,
            iconRequest.videoAdsRequests + mediaRequest.videoAdsRequests,
        )
        ResourceLoaders.load(request, CallbackHolder(nativeData, completionSource, 29, request))
        // The thread blocks on the completion source's task until the loader completes it. A null
        // result fails the assertion.
        val renderingInfo = Preconditions.assertNotNull(Deferreds.await(completionSource.task)) as RenderingInfo
        // The video renderer is tried first, and if its constructor throws, an image renderer is
        // built instead. If both throw, the value is null and checkNotNull raises
        // IllegalStateException.
        val mediaRenderer = runCatching<BaseAdRenderer> { OutStreamVideoRenderer(renderingInfo, videoOptions, autoPlayConfig) }
            .recoverCatching { NativeImageAd(renderingInfo, RequestMapper(24)) }
            .getOrNull()
        checkNotNull(mediaRenderer) { "MediaRenderer is required." }

        val mediaTint = mediaData?.ext?.alt
        val iconTint = iconData?.ext?.alt
        // The ad-choice text is the icon's alt text, or a string resource when the icon has none.
        val adChoiceTint = iconTint ?: context.resources.getString(R.string.gfp__ad__native_image_ad_desc)
        // The theme comes from the first NDA provider options in the SDK properties, and is LIGHT
        // when there are none.
        val providerOptions =
            InternalGfpSdk.getSdkProperties().providerOptions.firstOrNull { it.providerType == AdapterType.NDA } as? NdaProviderOptions
        val adChoiceTheme = providerOptions?.theme ?: Theme.LIGHT
        val adChoice = AdChoice(renderingInfo, adInfo.adChoice, adChoiceTheme, mediaRenderer)
        val adInfoValue = adInfo.expireTimeMillis
        return ObservationAd(renderingInfo, adInfoValue, mediaTint, adChoiceTint, adChoice)
    }
}
