package image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

/**
 * An image the SDK loads: its address, the scale it is shown at, the listener it was made for (MediaUtils.createRequest)
 * and extras (the "tag" of a resource load).
 */
class ImageRequest(
    val uri: Uri,
    val scale: Double,
    val listener: ImageRequestListener? = null,
    val extras: Bundle? = null,
)

/** Told how an image request ended. */
interface ImageRequestListener {
    fun onImageLoaded(request: ImageRequest, response: Bitmap)

    fun onImageFailed(request: ImageRequest, e: Exception)
}
