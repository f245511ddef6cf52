/*
 * Turns native ad state into JavaScript calls for the ad's script. Every method formats one call
 * string, or four in setScreenMetrics, and passes it to PlayerWrapper.runScript; exposure changes
 * instead go to evaluateScript as an ExposureChangeEvent. MraidStateRunnable drives these in
 * sequence when the ad becomes ready.
 */
package mraid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import app.bridge.PlayerWrapper
import checks.AdEnumUtils
import formatting.FormatHelper
import app.platform.ConsumerStub
import app.replay.ConsentRequestParams
import app.util.ContextUtils
import app.bridge.PlayerWrapper as MraidBridgeBase
import java.util.Locale

class MraidMediator(
    val hostContext: ConsumerStub,
    val exposureDisabled: Boolean
) : MraidBridgeBase(12, false) {
    override fun getScriptName(): String {
        return "mraidmediator"
    }

    override fun onExposureChanged(percentage: Double, visibleRect: Rect?) {
        if (!this.exposureDisabled) {
            // The event object is passed rather than a string; it builds its text from percentage
            // and rect when invoked.
            evaluateScript(ExposureChangeEvent(percentage, this, visibleRect), null)
        }
    }

    override fun onViewableChanged(isViewable: Boolean) {
        // %b prints true or false, e.g. setIsViewable(true).
        PlayerWrapper.runScript(
            this,
            java.lang.String.format("setIsViewable(%b)", java.lang.Boolean.valueOf(isViewable))
        )
    }

    fun sendAudioVolume(volume: Float) {
        // Locale.US keeps the decimal dot; a volume of 1f gives audioVolumeChange(1.0).
        PlayerWrapper.runScript(
            this,
            "audioVolumeChange(" + String.format(Locale.US, "%.1f", *arrayOf(volume)) + ")"
        )
    }

    fun setPlacementType2(placementType: Int) {
        PlayerWrapper.runScript(
            this,
            "setPlacementType('" + AdEnumUtils.adTypeValue(placementType) + "')"
        )
    }

    /**
     * Sends four calls in this fixed order; each cast throws if the field is null or not a Rect.
     */
    fun setScreenMetrics(screenMetrics: ConsentRequestParams) {
        PlayerWrapper.runScript(
            this,
            "setScreenSize(" + formatSize(screenMetrics.screenSize as Rect) + ")"
        )
        PlayerWrapper.runScript(
            this,
            "setMaxSize(" + formatSize(screenMetrics.maxSize as Rect) + ")"
        )
        // Sizes send width and height, positions also send left and top: Rect(0,100,360,740) gives
        // 360, 640 as a size and 0, 100, 360, 640 as a position.
        PlayerWrapper.runScript(
            this,
            "setCurrentPosition(" + formatRect(screenMetrics.currentPosition as Rect) + ")"
        )
        PlayerWrapper.runScript(
            this,
            "setDefaultPosition(" + formatRect(screenMetrics.defaultPosition as Rect) + ")"
        )
    }

    fun sendSupports(context: Context) {
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse("sms:")
        // sms and tel support come from ContextUtils.canResolveIntent on a VIEW sms: and a DIAL
        // tel: intent.
        val isSmsSupported = ContextUtils.run { context.canResolveIntent(intent) }
        val intent2 = Intent("android.intent.action.DIAL")
        intent2.data = Uri.parse("tel:")
        val isTelSupported = ContextUtils.run { context.canResolveIntent(intent2) }
        var isHardwareAccelerated = false
        // 0x1000000 is FLAG_HARDWARE_ACCELERATED on the activity window
        val window = (context as? Activity)?.window
        if (window != null && (window.attributes.flags and 16777216) != 0) {
            isHardwareAccelerated = true
        }
        // Seven flags in this order: sms, tel, false, false, acceleration, false, false; e.g.
        // setSupports(true, true, false, false, true, false, false).
        PlayerWrapper.runScript(
            this,
            String.format(
                "setSupports(%b, %b, %b, %b, %b, %b, %b)", *arrayOf(
                    *arrayOf(
                        isSmsSupported,
                        isTelSupported,
                        java.lang.Boolean.valueOf(false),
                        java.lang.Boolean.valueOf(false),
                        java.lang.Boolean.valueOf(isHardwareAccelerated),
                        java.lang.Boolean.valueOf(false),
                        java.lang.Boolean.valueOf(false)
                    )
                )
            )
        )
    }

    fun setCurrentAppOrientation2(orientation: String, isLocked: Boolean) {
        // E.g. setCurrentAppOrientation('portrait', false); isLocked prints as true or false.
        PlayerWrapper.runScript(
            this,
            "setCurrentAppOrientation('" + orientation + "', " + isLocked + ")"
        )
    }

    fun notifyViewState(viewState: Int) {
        // The int state is named by FormatHelper.viewStateName and sent in single quotes.
        PlayerWrapper.runScript(
            this,
            "notifyStateChangeEvent('" + FormatHelper.viewStateName(viewState) + "')"
        )
    }

    fun notifySizeChangeEvent(screenMetrics: ConsentRequestParams) {
        // Reads currentPosition but sends only its width and height.
        PlayerWrapper.runScript(
            this,
            "notifySizeChangeEvent(" + formatSize(screenMetrics.currentPosition as Rect) + ")"
        )
    }

    companion object {
        @JvmStatic
        fun formatRect(rect: Rect): String {
            // Bare comma-separated numbers with no brackets, so they become separate arguments of
            // the call.
            return "${rect.left}, ${rect.top}, ${rect.width()}, ${rect.height()}"
        }

        @JvmStatic
        fun formatSize(rect: Rect): String {
            return "${rect.width()}, ${rect.height()}"
        }
    }
}
