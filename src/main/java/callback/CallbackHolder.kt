package callback

import ads2.AdLoadListener
import ads2.ResourceRequest
import ads2.ResourceResponse
import app.bridge.TaggedWrapper
import com.google.android.gms.internal.measurement.z1
import com.naver.gfpsdk.internal.NativeData

/**
 * The state a resource-load callback carries: for a VAST load, first is the batch request, second
 * the video ads request and third the results by tag; [kind] picks the callback's use. Kind 29 is
 * a native ad's resource-load listener: first the ad's NativeData, second the completion source
 * (TaggedWrapper) that gets the ad's bundle, third the request.
 */
class CallbackHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : AdLoadListener {
    /** Kind 29: completes the source with the ad's assets and the loaded resources. */
    override fun onLoaded(request: ResourceRequest, response: ResourceResponse) {
        (second as TaggedWrapper).task.trySetResult(z1.bundle(first as NativeData, request, response))
    }

    /** Kind 29: fails the source with the load's failure. */
    override fun onFailed(request: ResourceRequest, e: Exception) {
        (second as TaggedWrapper).task.setException(e)
    }
}
