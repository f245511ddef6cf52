package loader

import ad.view.AdImage
import ads.media.PreOptimizationOptions
import ads.util.AdImageLoader
import ads.vast2.CompanionImageCallback
import ads2.AdLoadListener
import ads2.ResourceRequest
import ads2.ResourceResponse
import callback.CallbackHolder
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast
import concurrency.TaskExecutors
import deferred.Deferred
import deferred.DeferredListener
import concurrency.addCallback
import vast.AdLoadCallable
import vast.ResolvedVastCallback
import vast.VastLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * One load of the ad resources a [ResourceRequest] names: each image is fetched by AdImageLoader
 * and its CompanionImageCallback files it under the request's "tag"; each VAST request is resolved in the
 * background (AdLoadCallable kind 0) and its ResolvedVastCallback files the result under the
 * request's "tag"; the last one to finish tells [listener] with every result by tag. The first
 * failure fails the whole load.
 */
class ResourceLoader private constructor(
    @JvmField val request: ResourceRequest,
    @JvmField val listener: AdLoadListener,
) {
    @JvmField
    val pendingCount = AtomicInteger(request.totalCount)

    @JvmField
    val images: MutableMap<String, AdImage> = ConcurrentHashMap()

    @JvmField
    val vasts: MutableMap<String, ResolvedVast> = ConcurrentHashMap()

    private val failed = AtomicBoolean(false)

    /** Fails the load once; later failures are dropped. */
    fun fail(message: String) {
        if (failed.compareAndSet(false, true)) {
            pendingCount.set(-1)  // the count never reaches 0 again: nothing is delivered after a failure
            listener.onFailed(request, IllegalStateException(message))
        }
    }

    private fun loadVast(videoAdsRequest: VideoAdsRequest) {
        val loader = VastLoader(PreOptimizationOptions(videoAdsRequest.adWillPlayMuted))
        val holder = CallbackHolder(this, videoAdsRequest, 0, vasts)
        val callback = ResolvedVastCallback(holder)
        val deferred = Deferred()
        TaskExecutors.backgroundExecutor.execute {
            try {
                deferred.complete(
                    AdLoadCallable(loader, videoAdsRequest.source as VastRequestSource, videoAdsRequest, holder, 0).call()
                )
            } catch (e: Exception) {
                deferred.fail(e)
            }
        }
        deferred.addCallback(object : DeferredListener {
            override fun onSettled(previous: Deferred) {
                val e = previous.exception
                if (e == null) callback.onSuccess(previous.value() as ResolvedVast) else callback.onFailure(e)
            }
        })
    }

    companion object {
        /** Starts loading; [listener] is told on the main thread. */
        @JvmStatic
        fun load(request: ResourceRequest, listener: AdLoadListener) {
            val loader = ResourceLoader(request, listener)
            if (request.totalCount == 0) {
                listener.onLoaded(request, ResourceResponse(loader.images, loader.vasts))
                return
            }
            request.imageRequests.forEach { AdImageLoader.enqueue(it, CompanionImageCallback(loader, loader.images)) }
            request.videoAdsRequests.forEach(loader::loadVast)
        }

        /** The VAST requests of one video ads request. */
        @JvmStatic
        fun requestsOf(request: VideoAdsRequest): List<VideoAdsRequest> = listOf(request)
    }
}
