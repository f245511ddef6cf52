/*
 * Builds a Covi player view for an ad that CoviVideoAdService.loadAd saved under the same
 * videoAdKey, so loadAd must have completed for that key first. The stored VastAd is read from the
 * shared repository and set on a new CoviAdPlayerView. The view is paired with a
 * CoviVideoController, which receives the original autoPlay setting, the event listener and the
 * Wi-Fi checker.
 */
package com.zenvitec.lib.covi.internal.covi.service

import android.content.Context
import com.zenvitec.lib.covi.internal.covi.model.CoviVideoController
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService
import ad.covi.player.CoviAdPlayerView
import io.reactivex.Single

internal class CoviVideoViewService (
    private val adRepository: VastAdRepository
) : VideoViewService<Context, CoviAdPlayerView> {

    private val mapper = Mapper()

    override fun loadView(
        loadVideoViewParams: LoadVideoViewParams<Context>
    ): Single<Pair<CoviAdPlayerView, CoviVideoController>> {
        return adRepository.load(loadVideoViewParams.videoAdKey).map {
            val playerView = CoviAdPlayerView(loadVideoViewParams.context).apply {
                vastAd = it
                // ON_WIFI becomes "ctp" on the view, and the unmapped autoPlay value goes to the
                // controller below.
                playtype = mapper.map(loadVideoViewParams.autoPlay)
                impressionLogEnabled = false
            }
            Pair(
                playerView, CoviVideoController(
                    playerView, loadVideoViewParams.autoPlay,
                    loadVideoViewParams.eventListener, loadVideoViewParams.wifiStateChecker
                )
            )
        }
    }

    companion object
}
