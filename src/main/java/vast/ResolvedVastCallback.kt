/*
 * Receives the result of resolving one VAST within a batch resource load. A success is stored in a
 * shared map under the request's tag, and the last pending success sends the batch's images and
 * VASTs to its listener in one ResourceResponse. A failure, or a success without a tag, fails the
 * batch with a message.
 */
package vast

import loader.ResourceLoader as VastBatchRequest
import callback.CallbackHolder
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast
import deferred.FailureListener
import deferred.SuccessListener
import ads2.ResourceRequest as AuthenticatedRequest
import ads2.AdLoadListener as ResourceLoadListener
import ads2.ResourceResponse
import java.util.concurrent.atomic.AtomicInteger

class ResolvedVastCallback(val listener: CallbackHolder) : SuccessListener<ResolvedVast>, FailureListener {
    /**
     * Any exception is wrapped as a VideoAdLoadError when it is not one already. Its message, or a
     * default text when the message is null, fails the batch.
     */
    override fun onFailure(e: Exception) {
        (e as? VideoAdLoadError ?: VideoAdLoadError(e))
            .also { (listener.first as VastBatchRequest).fail(it.message ?: "Failed to parse ResolvedVast.") }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(item: ResolvedVast) {
        val content = (listener.second as VideoAdsRequest).extra
        val wrapper = listener.first as VastBatchRequest
        val tag = content?.getString("tag")

        // A missing extra bundle or tag fails the batch. Otherwise the result is stored and the
        // atomic counter drops by one, so only the call that reaches zero sends the response, such
        // as the third of three.
        if (content == null || tag == null) wrapper.fail("Tag is required.") else {
            (listener.third as MutableMap<String, ResolvedVast>)[tag] = item
            // 모든 요청이 끝나면 결과 전달
            if ((wrapper.pendingCount as AtomicInteger).decrementAndGet() == 0) {
                val s = ResourceResponse(
                    wrapper.images,
                    wrapper.vasts,
                )
                (wrapper.listener as ResourceLoadListener).onLoaded(wrapper.request as AuthenticatedRequest, s)
            }
        }
    }
}
