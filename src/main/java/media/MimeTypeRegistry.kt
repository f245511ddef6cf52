package media

import ad.render.RewardVideoView
import ads.companion.AdViewBase
import ads.companion.ViewFactory
import android.content.Context

/**
 * The view factory the rewarded video's rendering options carry (RewardVideoDecorator, [kind] 25):
 * it makes the overlay of the full-screen player, RewardVideoView.
 */
class MimeTypeRegistry(private val kind: Int) : ViewFactory {
    override fun create(context: Context): AdViewBase = RewardVideoView(context)
}
