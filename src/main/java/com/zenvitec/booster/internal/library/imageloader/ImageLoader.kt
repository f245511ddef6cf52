package com.zenvitec.booster.internal.library.imageloader

import android.widget.ImageView

/** Loads remote or resource images into image views (GlideImageLoader does it with Glide). */
interface ImageLoader {
    fun loadImageToFit(imageView: ImageView, url: String?)
    fun loadImageToFit(imageView: ImageView, resourceId: Int)
    fun loadImage(imageView: ImageView, url: String?)
    fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, url: String?)
    fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, resourceId: Int)
    fun loadImage(imageView: ImageView, url: String?, callback: Callback)
    fun loadImageWithRoundCorner(imageView: ImageView, url: String?, cornerRadius: Int)
    fun loadAnimatedGifWithLoopCount(imageView: ImageView, resourceId: Int, loopCount: Int)
    fun loadImageWithErrorImage(imageView: ImageView, url: String?, errorImageRes: Int)

    /** Told once whether the image was shown or failed. */
    interface Callback {
        fun onSuccess()
        fun onError(e: Exception)
    }
}
