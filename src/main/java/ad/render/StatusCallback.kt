package ad.render

/**
 * Listens to the mute overlay's state for a native renderer (kind 1): while the overlay covers the
 * ad, the ad's view and its children are hidden from accessibility; with only the ad-choices button
 * shown, the ad's view is important again.
 */
class StatusCallback(private val renderer: BaseNativeAdRenderer, private val kind: Int) {

    fun handleStatus(state: Int) {
        renderer.mainView?.importantForAccessibility =
            if (state == AdMuteView.TYPE_VISIBLE_BUTTON) 1 else 4
    }
}
