package ad.render

import com.naver.gfpsdk.GfpNativeSimpleAdView
import ad.view.AdOptions
import app.util.ClickHandler

/**
 * Bundles the click handler, clickable views, ad view and options needed to render a native simple
 * ad.
 */
data class NativeSimpleAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val clickableViews: HashMap<*, *>,
    val adView: GfpNativeSimpleAdView,
    val nativeSimpleAdOptions: AdOptions
) : RenderingOptions
