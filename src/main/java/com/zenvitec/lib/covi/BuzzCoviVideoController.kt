package com.zenvitec.lib.covi

import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase

/** The public controller of a loaded Covi video view. */
class BuzzCoviVideoController internal constructor(
    private val videoAdKey: String,
    private val videoController: VideoController,
    private val applyPersistentVideoStatusUseCase: ApplyPersistentVideoStatusUseCase
) {
    val isVisible: Boolean
        get() = videoController.isVisible()

    fun applyPersistentVideoStatus() = applyPersistentVideoStatusUseCase.execute(videoAdKey, videoController)

    fun onVisibilityChanged(visible: Boolean) = videoController.onVisibilityChanged(visible)

    fun play() = videoController.play()
}
