/*
 * Provides the ImageLoader under BuzzBoosterScope as a new Glide-backed loader.
 */
package com.zenvitec.booster.internal.library.imageloader

import com.zenvitec.booster.internal.di.BuzzBoosterScope

internal abstract class ImageLoaderModule {
    companion object {
        @BuzzBoosterScope
        fun providesImageLoader(): ImageLoader = GlideImageLoader()
    }
}
