package imaging

import android.graphics.Bitmap

/** Told the outcome of a [BitmapRequest] (TypefaceCompatBase.loadBitmap, BitmapLoadTask). */
interface BitmapCallback {
    fun onBitmapLoaded(request: BitmapRequest, bitmap: Bitmap)
    fun onBitmapFailed(request: BitmapRequest, error: Exception)
}
