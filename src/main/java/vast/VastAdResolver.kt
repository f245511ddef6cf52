/*
 * Turns a parsed VAST response into a flat list of ad builders and follows wrapper ads by loading
 * their target VAST recursively. Only the root response is grouped into pods by sequence, while a
 * wrapper response adds its error URLs to collectedErrors. Each wrapper yields either its target's
 * builders, merged with the wrapper ad, or one builder that carries the error that stopped it. The
 * redirect limit, timeout and multiple-ad policy are read once from the request.
 */
package vast

import android.net.Uri
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdsRequest
import app.tasks.Preconditions
import java.util.LinkedList

class VastAdResolver(
    val loader: VastLoader,
    val rootResponse: VastImpl,
    val request: VideoAdsRequest,
) {
    val maxRedirects = request.maxRedirects
    val allowMultipleAds = request.allowMultipleAds
    val timeoutMillis = request.vastLoadTimeout
    val vastVersion: String? = rootResponse.version

    /** 최상위 응답의 에러 목록 */
    val rootErrors: List<String> = rootResponse.errors

    /** 래퍼 응답에서 모은 에러 목록 */
    val collectedErrors = ArrayList<String>()

    /**
     * 응답의 광고들을 빌더로 변환한다. 최상위 응답은 sequence에 따라 광고를 묶고,
     * 래퍼 광고는 리다이렉트 한도와 플래그에 따라 재귀적으로 해석하며 실패는 에러를 담은 빌더로 남긴다.
     */
    fun resolveAds(
        wrapperChain: VastImpl,
        redirectCount: Int,
        followAdditionalWrappers: Boolean,
        multipleAds: Boolean,
    ): ArrayList<AdBuilder> {
        val adGroups = if (wrapperChain != rootResponse) {
            collectedErrors.addAll(wrapperChain.errors)
            null
        } else {
            val ads = wrapperChain.ads
            val planEntries = ArrayList<AdPlan>()
            for (index in ads.indices) {
                val ad = ads[index]
                val seq = ad.sequence
                // An ad without a sequence stands alone, and a sequence of 1 or less opens a new
                // group. A higher sequence joins the last group only when the previous ad's
                // sequence is one lower. For example, sequences 1, 2, 3 form one group, while 1, 3
                // give a group and a single ad.
                if (seq == null) {
                    planEntries += SingleAdPlan(ad)
                } else if (seq > 1) {
                    // 직전 광고가 바로 앞 순번이고 마지막 묶음이 다발이면 그 다발에 이어 붙임
                    val previousAd = ads.getOrNull(index - 1)
                    val previous = planEntries.lastOrNull() as? MultiAdPlan
                    if (previousAd != null && previousAd.sequence == seq - 1 && previous != null) {
                        previous.plan.add(ad)
                    } else {
                        planEntries += SingleAdPlan(ad)
                    }
                } else {
                    planEntries += MultiAdPlan(ad)
                }
            }
            LinkedList(planEntries.map(AdPlan::build).toList())
        }

        val chainAds = ArrayList<AdImpl>()
        // When multiple ads are allowed, every ad from every group is kept. Otherwise only the
        // first ad of the first group, or of the wrapper response, is resolved.
        if (multipleAds) {
            if (adGroups != null) {
                for (group in adGroups) chainAds.addAll(group.getAdList())
            } else {
                chainAds.addAll(wrapperChain.ads)
            }
        } else if (adGroups != null) {
            adGroups.poll()?.getAdList()?.getOrNull(0)?.let { chainAds.add(it) }
        } else {
            wrapperChain.ads.getOrNull(0)?.let { chainAds.add(it) }
        }

        val result = ArrayList<AdBuilder>()
        for (ad in chainAds) {
            // Inline ads need no more loading, and an ad with neither inLine nor wrapper is
            // skipped.
            if (ad.inLine != null) {
                result += InlineAdBuilder(ad)
                continue
            }
            val wrapper = ad.wrapper ?: continue
            Preconditions.assertNotNull(wrapper)
            // redirectCount is the number of hops already taken from the root. With maxRedirects
            // 3, a wrapper found at depth 3 gets error 5 instead of loading.
            if (redirectCount >= maxRedirects) {
                result += WrapperAdBuilder(wrapper, VideoAdLoadError(5, "Wrapper too many redirect."))
                continue
            }
            if (!followAdditionalWrappers) {
                result += WrapperAdBuilder(
                    wrapper,
                    VideoAdLoadError(6, "FollowAdditionalWrappers is false. any wrappers received is ignored."),
                )
                continue
            }
            val nextRedirectCount = redirectCount + 1
            // A failed load becomes an error builder for this wrapper, and the loop moves on to
            // the next ad.
            val wrappedResponse = try {
                VastLoader.loadVast(timeoutMillis, nextRedirectCount, Uri.parse(wrapper.vastAdTagUri))
            } catch (e: VideoAdLoadError) {
                result += WrapperAdBuilder(wrapper, e)
                continue
            }
            // VAST 3.0 미만이면 여러 광고를 허용하고, 그 외에는 래퍼의 설정을 따름
            val wrapperMultipleAds =
                if (request.allowMultipleAds) vastVersion?.toFloatOrNull()?.takeIf { it < 3.0F }?.let { true } ?: wrapper.allowMultipleAds
                else false
            val wrappedAds = resolveAds(
                wrapperChain = wrappedResponse,
                redirectCount = nextRedirectCount,
                followAdditionalWrappers = wrapper.followAdditionalWrappers,
                multipleAds = wrapperMultipleAds,
            )
            // An empty target result becomes a code-6 error. Otherwise each returned builder takes
            // this wrapper through mergeWrapper at every level on the way back up, innermost
            // first.
            if (wrappedAds.isEmpty()) {
                result += WrapperAdBuilder(wrapper, VideoAdLoadError(6, "No ads returned by the wrappedResponse."))
            } else {
                for (item in wrappedAds) item.mergeWrapper(ad)
                result += wrappedAds
            }
        }
        return result
    }
}
