/*
 * Serves as the listener for an image request and for companion ad events, and reads the two
 * constructor fields differently in each callback. onError and onAdClicked cast them to a
 * companion view and its resolved companion, and dispatch an event through the view's manager.
 * onImageLoaded and onImageFailed cast them to a resource loader and a tag-to-image map, and
 * report to that loader. initTimeouts replaces both fields with timeouts. A callback whose casts
 * do not match the current field contents throws ClassCastException.
 */
package ads.vast2

import ad.render.OutStreamCompanionView
import ad.view.AdImage
import ad.webview.AdLoadListener
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.dispatch2.Timeout
import ads.companion.LoadFailedEvent as CompanionErrorEvent
import ads.companion.CompanionRenderRequest
import com.naver.ads.video.vast.ResolvedCompanion
import loader.ResourceLoader
import image.ImageRequest
import image.ImageRequestListener
import ads2.AdLoadListener as ResourceListener
import ads2.ResourceRequest
import ads2.ResourceResponse
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared callback holder. What [resView] and [resolvedCompanion] hold depends on the caller:
 * a companion view and its companion, a resource loader and its image map, or two timeouts.
 */
class CompanionImageCallback(
    var resView: Any?,
    var resolvedCompanion: Any?
) : ImageRequestListener,
    AdLoadListener {

    /**
     * Both fields start null, so until they are assigned, every override except onAdLoaded fails
     * on its first cast.
     */
    constructor() : this(null, null)

    /** As the store of the OM tree walker's tasks (task/): the payload they last delivered; ClearTask forgets it. */
    @JvmField
    var owner: Any? = null

    fun initTimeouts() {
        // Each field gets its own Timeout built from 3000L, and after this the listener overrides'
        // casts no longer match.
        resView = Timeout(3000L)
        resolvedCompanion = Timeout(3000L)
    }

    override fun onError(errorCode: Int) {
        val view = resView as OutStreamCompanionView
        // The errorCode argument is not used; every error is reported with the fixed code 14.
        val event = CompanionErrorEvent(resolvedCompanion as ResolvedCompanion, 14)
        view.uiElementViewManager.dispatch(event)
    }

    override fun onImageLoaded(
        request: ImageRequest,
        response: Bitmap
    ) {
        val loader = resView as ResourceLoader
        // Missing extras and a missing "tag" key both give null and take the fail path.
        val tag: String? = request.extras?.getString("tag")
        if (tag != null) {
            val drawable = BitmapDrawable(Resources.getSystem(), response)
            val width = response.width
            val height = response.height
            val uri: Uri = request.uri
            val scale: Double = request.scale
            // The bitmap's width and height are passed for both size pairs of AdImage.
            val imageSize = AdImage(
                drawable,
                uri,
                scale,
                width,
                height,
                width,
                height
            )
            @Suppress("UNCHECKED_CAST")
            val images = resolvedCompanion as MutableMap<String, AdImage>
            // A repeated tag overwrites the earlier image but still counts down. With pendingCount
            // at 3, the third successful load reaches 0 and fires onLoaded once.
            images[tag] = imageSize
            // The last pending image completes the whole resource request.
            if ((loader.pendingCount as AtomicInteger).decrementAndGet() == 0) {
                val result = ResourceResponse(
                    loader.images,
                    loader.vasts
                )
                (loader.listener as ResourceListener).onLoaded(
                    loader.request as ResourceRequest,
                    result
                )
            }
        } else {
            // Without a tag the counter is not decremented, so this request can never complete the
            // batch.
            loader.fail("Tag is required.")
        }
    }

    override fun onImageFailed(
        request: ImageRequest,
        e: Exception
    ) {
        // An exception that has no message is reported with this default text.
        val message = e.message ?: "Failed to request image."
        (resView as ResourceLoader).fail(message)
    }

    override fun onAdClicked() {
        val event = CompanionRenderRequest(resolvedCompanion as ResolvedCompanion)
        val view = resView as OutStreamCompanionView
        view.uiElementViewManager.dispatch(event)
    }

    override fun onAdLoaded() {}
}
