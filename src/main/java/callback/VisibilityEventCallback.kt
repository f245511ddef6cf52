package callback

import ad.render.RewardVideoDecorator
import app.playback.ViewCallback
import io.sentry.config.a_2

/**
 * The full-screen video's viewable impression: fired by the decorator's ActiveViewObserver once the
 * player has been on screen for its timer (RewardVideoDecorator, [kind] 19), it sends the impression
 * event to the adapter.
 */
class VisibilityEventCallback(private val target: Any, private val kind: Int) : ViewCallback {
    override fun onViewEvent() {
        val decorator = target as RewardVideoDecorator
        a_2.m("FullScreenVideoDecorator", "viewable impression")
        decorator.sendEvent("com.naver.gfpsdk.nda.fullscreen.imp", null)
    }
}
