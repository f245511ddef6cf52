package app.ads.support2

import ads2.advertisingProperties
import app.common.LazyRequestBase
import callback.MultiTaskDispatcher
import codec.AdCodec
import com.naver.ads.internal.NeloErrorLog
import concurrency.TaskExecutors
import signals.AdEvent

/** The NELO report request of one error event: the hub's kind 0xb builds its POST once the advertising id is looked up. */
internal class ErrorEventAdapter(val errorEvent: NeloErrorLog) : LazyRequestBase(), AdCodec {

    /**
     * The AdEvent is built once, on the first read of rawRequestProperties, and the same instance is
     * returned after that.
     */
    private val lazyRequest: Lazy<AdEvent> = lazy {
        advertisingProperties().continueWith(MultiTaskDispatcher(this, 0xb), TaskExecutors.backgroundExecutor)
    }
    override val rawRequestProperties: AdEvent
        get() = lazyRequest.value
}
