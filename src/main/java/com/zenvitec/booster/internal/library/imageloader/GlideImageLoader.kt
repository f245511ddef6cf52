/*
 * Implements ImageLoader on Glide. Each method starts a request bound to the ImageView's
 * lifecycle, sets a URL string or drawable resource id as the source, adds optional scaling or
 * extras, and loads into that view. The extras are an error image, a placeholder, a listener,
 * rounded corners or a GIF loop count. The class holds no state, so calls are independent, and a
 * new load into the same view replaces its earlier request.
 */
package com.zenvitec.booster.internal.library.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zenvitec.booster.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget

internal class GlideImageLoader : ImageLoader {
    /**
     * A failed load shows the bundled error drawable.
     */
    override fun loadImageToFit(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .fitCenter()
            .error(R.drawable.bst_ic_error_3x)
            .into(imageView)
    }

    override fun loadImageToFit(imageView: ImageView, resourceId: Int) {
        Glide.with(imageView)
            .load(resourceId)
            .fitCenter()
            .into(imageView)
    }

    override fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .into(imageView)
    }

    /**
     * With no explicit scaling, Glide scales by the view's own scale type.
     */
    override fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    }

    override fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, resourceId: Int) {
        Glide.with(imageView)
            .load(resourceId)
            .into(imageView)
    }

    override fun loadImage(imageView: ImageView, url: String?, callback: ImageLoader.Callback) {
        // The callback is reached through a RequestListener, which Glide notifies when this load
        // fails or its drawable is ready.
        Glide.with(imageView)
            .load(url)
            .listener(@Suppress("UNCHECKED_CAST") (ImageLoadRequestListener(callback) as RequestListener<Drawable>))
            .into(imageView)
    }

    override fun loadImageWithRoundCorner(imageView: ImageView, url: String?, cornerRadius: Int) {
        // A radius of 0 skips both fitCenter and rounding. Otherwise the radius is given in
        // pixels.
        if (cornerRadius == 0) {
            Glide.with(imageView)
                .load(url)
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .fitCenter()
                .transform(RoundedCorners(cornerRadius))
                .into(imageView)
        }
    }

    override fun loadAnimatedGifWithLoopCount(imageView: ImageView, resourceId: Int, loopCount: Int) {
        Glide.with(imageView)
            .asGif()
            .load(resourceId)
            .into(object : ImageViewTarget<GifDrawable>(imageView) {
                override fun setResource(resource: GifDrawable?) {
                    resource?.let {
                        it.setLoopCount(loopCount)
                        view.setImageDrawable(it)
                        it.start()
                    }
                }
            })
    }

    /**
     * errorImageRes serves as the placeholder. It shows while loading and, because no error
     * drawable is set, stays on failure.
     */
    override fun loadImageWithErrorImage(imageView: ImageView, url: String?, errorImageRes: Int) {
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .placeholder(errorImageRes)
            .into(imageView)
    }
}
