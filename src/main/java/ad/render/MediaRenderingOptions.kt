package ad.render

import ad.view.Theme
import app.util.ClickHandler
import mraid.MraidLayoutView

/**
 * What a media renderer is given: the click handler, the view it renders into, the theme and
 * rich-media options of the native view, and the ad's mute view (null when it has none).
 */
class MediaRenderingOptions(
    override val clickHandler: ClickHandler,
    @JvmField val mediaView: MraidLayoutView,
    @JvmField val extensionOptions: MediaExtensionRenderingOptions,
    @JvmField val adMuteView: AdMuteView?,
) : RenderingOptions

/** The native view's theme and its rich-media (background) options. */
class MediaExtensionRenderingOptions(
    @JvmField val theme: Theme,
    @JvmField val richMediaOptions: RichMediaRenderingOptions,
)
