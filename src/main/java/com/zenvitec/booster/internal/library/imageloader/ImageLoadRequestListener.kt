/*
 * Bridges a Glide request's outcome to an ImageLoader.Callback, one callback method for each
 * result Glide reports.
 */
package com.zenvitec.booster.internal.library.imageloader

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Passes Glide's outcome of a request to an ImageLoader.Callback; Glide still sets the image. */
internal class ImageLoadRequestListener(private val callback: ImageLoader.Callback) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean): Boolean {
        // Glide may pass no exception, so a placeholder GlideException keeps onError's argument
        // non-null.
        callback.onError(e ?: GlideException("image load failed"))
        // Returning false lets Glide go on to the target, which then shows the error or loaded
        // image.
        return false
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        callback.onSuccess()
        return false
    }
}
