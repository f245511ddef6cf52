package vast

import com.naver.ads.internal.video.AbstractSelectedAd.CreativeSelectedAd
import com.naver.ads.internal.video.LinearAdSelection
import com.naver.ads.internal.video.MediaFileImpl
import com.naver.ads.internal.video.NonLinearAd
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import naver.ads.video.AdRenderingOptions
import java.util.concurrent.atomic.AtomicBoolean

/** The ad request of an out-stream controller: the resolved ads it plays (RewardVideoDecorator's name). */
typealias VastAdRequest = WindowHostImpl

/**
 * The queue of an out-stream ad controller: loadAds selects, from each resolved ad, its linear
 * creatives with the media file closest to the options' bitrate among the allowed MIME types and
 * its non-linear creatives, and hands them to the [listener] controller.
 */
class WindowHostImpl(@JvmField val request: VideoAdsRequest, @JvmField val resolvedAds: List<ResolvedAd>) {
    @JvmField
    var listener: OutStreamAdController? = null

    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    var options: AdRenderingOptions? = null

    @JvmField
    var state = 0

    /** The selected ads not handed to a controller yet. */
    @JvmField
    val queue = ArrayList<CreativeSelectedAd<*>>()

    fun loadAds() {
        val options = options ?: AdRenderingOptions()
        for (ad in resolvedAds) {
            for (creative in ad.creatives) {
                when (creative) {
                    is ResolvedLinear -> creative.mediaFiles.filterIsInstance<MediaFileImpl>()
                        .filter { it.type in options.mimeTypes }
                        .sortedWith(MediaFileComparator(options.bitrateKbps))
                        .firstOrNull()
                        ?.let { queue.add(LinearAdSelection(ad, false, creative, it)) }
                    is ResolvedNonLinear -> queue.add(NonLinearAd(ad, false, creative))
                }
            }
        }
        val controller = listener ?: return
        controller.pendingAds.addAll(queue)
        queue.clear()
    }

    /** Every ad was played: the queue is done. */
    fun onAdsCompleted() {
        queue.clear()
        state = 4
    }
}
