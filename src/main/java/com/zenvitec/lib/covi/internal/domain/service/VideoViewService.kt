package com.zenvitec.lib.covi.internal.domain.service

import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import io.reactivex.Single

/**
 * Context and View are type parameters, so this interface names no platform class; the Single
 * emits a String together with the view.
 */
interface VideoViewService<Context, View> {
    fun loadView(loadVideoViewParams: LoadVideoViewParams<Context>): Single<Pair<String, View>>
}
