package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.model.VideoEvent
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository

/** Records from the playback events whether the ad's video has ended. */
class UpdatePersistentVideoStatusUseCase(private val repository: PersistentVideoStatusRepository) {
    fun execute(videoAdKey: String, videoEvent: VideoEvent) {
        when (videoEvent) {
            is VideoEvent.VideoEnded -> repository.setVideoEnded(videoAdKey, true)
            is VideoEvent.VideoStarted, is VideoEvent.Replay -> repository.setVideoEnded(videoAdKey, false)
            else -> Unit
        }
    }
}

/** Puts a new controller of the same ad back into the ended state it had. */
class ApplyPersistentVideoStatusUseCase(private val repository: PersistentVideoStatusRepository) {
    fun execute(videoAdKey: String, videoController: VideoController) {
        if (repository.isVideoEnded(videoAdKey)) {
            videoController.setPlayEnded()
        }
    }
}
