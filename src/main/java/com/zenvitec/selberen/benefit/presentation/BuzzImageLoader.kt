/*
 * displayImage calls onStart and then starts a Glide load into the view. It reports to the
 * optional listener from Options: onSuccess when the drawable is ready, and onError when loading
 * fails.
 */
package com.zenvitec.selberen.benefit.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvitec.imageloader.Options

/** Loads an image URL into an ImageView with Glide and tells the options' listener how it went. */
class BuzzImageLoader(private val context: Context) {
    fun displayImage(url: String?, imageView: ImageView, options: Options) {
        val listener = options.imageLoaderListener
        listener?.onStart()
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                // Glide may pass a null exception, so a new one naming the url is sent instead.
                listener?.onError(e ?: Exception("image load failed: $url"))
                // Returning false leaves Glide to handle the target as usual, such as showing an
                // error drawable.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                listener?.onSuccess()
                return false
            }
        }).into(imageView)
    }
}
