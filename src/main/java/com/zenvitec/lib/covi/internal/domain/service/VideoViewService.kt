package com.zenvitec.lib.covi.internal.domain.service

import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import io.reactivex.Single

/**
 * Context and View are type parameters, so this interface names no platform class; the Single
 * emits the view together with its controller.
 */
interface VideoViewService<Context, View> {
    fun loadView(loadVideoViewParams: LoadVideoViewParams<Context>): Single<out Pair<View, VideoController>>
}
