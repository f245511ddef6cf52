/*
 * Dagger module for the gifticon feature: it binds requests for GifticonService to
 * GifticonServiceImpl and supplies GifticonMapper from its companion provider.
 */
package com.zenvitec.booster.internal.feature.gifticon

import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonService
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class GifticonModule {

    @Binds
    abstract fun bindsService(gifticonServiceImpl: GifticonServiceImpl): GifticonService

    @Module
    companion object {
        /**
         * This provider is unscoped, so each injection point receives its own new GifticonMapper
         * instance.
         */
        @Provides
        fun providesGifticonMapper(): GifticonMapper {
            return GifticonMapper()
        }
    }
}
