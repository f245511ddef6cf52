/*
 * Loads a video view by delegating to the injected VideoViewService; execute returns the service's
 * Single of view and controller unchanged, with Context and View left generic as in the service.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import io.reactivex.Single

class LoadVideoViewUseCase<Context, View>(private val viewService: VideoViewService<Context, View>) {

    fun execute(loadVideoViewParams: LoadVideoViewParams<Context>): Single<out Pair<View, VideoController>> {
        return viewService.loadView(loadVideoViewParams)
    }
}
