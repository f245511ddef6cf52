/*
 * Loads a video ad by passing the params straight to the injected VideoAdService and returning its
 * Single unchanged; nothing is added here.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService
import io.reactivex.Single

class LoadVideoAdUseCase(private val adService: VideoAdService) {

    fun execute(loadVideoAdParams: LoadVideoAdParams): Single<VideoAd> {
        return adService.loadAd(loadVideoAdParams)
    }
}
