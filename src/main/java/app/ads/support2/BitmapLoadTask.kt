/*
 * Downloads and decodes the request's bitmap on the thread that runs it, then posts the success or
 * any exception to the executor. deliverResult and deliverError hand that outcome to the callback.
 */
package app.ads.support2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.dispatch3.DispatchRunnable
import imaging.BitmapCallback
import imaging.BitmapRequest
import java.net.URL
import java.util.concurrent.Executor

/** Loads a request's bitmap from its URL; the outcome reaches the callback from the executor (DispatchRunnable kinds 5 and 6). */
class BitmapLoadTask(private val executor: Executor, private val request: BitmapRequest, private val callback: BitmapCallback) : Runnable {
    override fun run() {
        try {
            // cacheKey doubles as the URL. Data that can't be decoded gives null, which becomes an
            // exception so it takes the error path.
            val bitmap = URL(request.cacheKey).openStream().use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalStateException("Image data could not be decoded")
            executor.execute(DispatchRunnable(6, this, bitmap))
        } catch (e: Exception) {
            executor.execute(DispatchRunnable(5, this, e))
        }
    }

    fun deliverResult(result: Any?) = callback.onBitmapLoaded(request, result as Bitmap)

    fun deliverError(error: Exception) = callback.onBitmapFailed(request, error)
}
