package ads.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.http2.HttpRequest
import com.google.android.gms.internal.measurement.F1_2
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import concurrency.TaskExecutors
import image.ImageRequest
import image.ImageRequestListener

/**
 * The ad SDK's image loader: fetches an [ImageRequest]'s uri in the background (GET, the same
 * timeouts as a VAST load), decodes it and tells the listener on the main thread.
 */
object AdImageLoader {

    @JvmStatic
    fun enqueue(request: ImageRequest, listener: ImageRequestListener) {
        TaskExecutors.backgroundExecutor.execute {
            val result = runCatching {
                val properties = HttpRequestProperties(request.uri, 1, HttpHeaders(), null, 10000, 10000, false, false)
                val body = F1_2.s(HttpRequest(properties), 0).body
                BitmapFactory.decodeByteArray(body, 0, body.size) ?: throw IllegalStateException("Failed to decode image.")
            }
            TaskExecutors.mainExecutor.execute {
                result.fold({ listener.onImageLoaded(request, it) }, { listener.onImageFailed(request, it as? Exception ?: Exception(it)) })
            }
        }
    }

    /** Loads one image for a view; a failed load leaves the view without it. */
    @JvmStatic
    fun load(request: ImageRequest, onLoaded: (Drawable) -> Unit) {
        enqueue(request, object : ImageRequestListener {
            override fun onImageLoaded(request: ImageRequest, response: Bitmap) {
                onLoaded(BitmapDrawable(Resources.getSystem(), response))
            }

            override fun onImageFailed(request: ImageRequest, e: Exception) {}
        })
    }
}
