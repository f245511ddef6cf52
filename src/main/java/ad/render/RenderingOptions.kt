package ad.render

import app.util.ClickHandler

/**
 * What a renderer is given to render an ad (markup, native simple, ...): at least the handler that
 * opens the ad's clicks.
 */
interface RenderingOptions {
    val clickHandler: ClickHandler
}
