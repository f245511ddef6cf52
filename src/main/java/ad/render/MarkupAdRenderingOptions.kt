/*
 * Options for rendering markup ads. Being a data class, its equality, hashing and copy cover all
 * four fields.
 */
package ad.render

import app.util.ClickHandler
import ad.view.BannerAdOptions
import ad.view.BannerSizeType

internal data class MarkupAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val useJsTag: Boolean,
    val layoutType: BannerSizeType?,
    val bannerAdOptions: BannerAdOptions?,
) : RenderingOptions
