/*
 * Wraps an ad image with a fixed scale factor of 2.0; when no required size is given, the required
 * width and height default to the image's own size.
 */
package com.naver.gfpsdk.provider

import android.graphics.drawable.Drawable
import android.net.Uri
import ad.view.AdImage

internal class NdaImage @JvmOverloads constructor(
    drawable: Drawable,
    uri: Uri,
    width: Int,
    height: Int,
    requiredWidth: Int = width,
    requiredHeight: Int = height
) : AdImage(
    drawable,
    uri,
    IMAGE_SCALE_FACTOR,
    width,
    height,
    requiredWidth,
    requiredHeight
) {

    /**
     * Copies an existing image but replaces its required width and height.
     */
    constructor(image: AdImage, requiredWidth: Int, requiredHeight: Int) : this(
        image.drawable,
        image.uri,
        image.width,
        image.height,
        requiredWidth,
        requiredHeight
    )

    companion object {
        const val IMAGE_SCALE_FACTOR = 2.0
    }
}
