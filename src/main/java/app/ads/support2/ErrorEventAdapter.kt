package app.ads.support2

import app.common.LazyRequestBase
import codec.AdCodec
import com.naver.ads.internal.k_2
import request.AdEvent

class ErrorEventAdapter(private val errorEvent: k_2) : LazyRequestBase(), AdCodec {

    /**
     * The AdEvent is built once, on the first read of errorRequest, and the same instance is
     * returned after that.
     */
    private val lazyRequest: Lazy<AdEvent> = lazy {
        AdEvent(
            Environment(
                hash = hash,
                sdkInfoJson = SdkInfoJson.INSTANCE,
                isLatLonCollectable = isCollectable,
                collectAll = true
            ),
            type = "exception",
            errorLog = errorEvent
        )
    }
    override val rawRequestProperties: AdEvent
        get() = lazyRequest.value
}
