// Stand-in for the Open Measurement SDK's ad session (the OM SDK is not served by any registry).
// It measures nothing: a session only records that it was started, given a view and finished.
package adsession

import android.view.View

enum class CreativeType { VIDEO }

enum class InteractionType { CLICK }

class AdSession(val creativeType: CreativeType, val verificationScriptUrl: String) {
    var adView: View? = null
    var isStarted = false
    var isFinished = false

    fun registerAdView(view: View?) { adView = view }
    fun start() { isStarted = true }
    fun finish() { isFinished = true }
}

class AdEvents private constructor(val adSession: AdSession) {
    fun impressionOccurred() {}

    companion object {
        @JvmStatic fun createAdEvents(adSession: AdSession) = AdEvents(adSession)
    }
}

class MediaEvents private constructor(val adSession: AdSession) {
    fun start(duration: Float, volume: Float) {}
    fun firstQuartile() {}
    fun midpoint() {}
    fun thirdQuartile() {}
    fun pause() {}
    fun resume() {}
    fun volumeChange(volume: Float) {}
    fun adUserInteraction(interactionType: InteractionType) {}

    companion object {
        @JvmStatic fun createMediaEvents(adSession: AdSession) = MediaEvents(adSession)
    }
}
