/*
 * Bundles the click handler, the clickable views keyed by string, the ad view and the options used
 * to render a native simple ad.
 */
package ad.render

import com.naver.gfpsdk.GfpNativeSimpleAdView
import ad.view.AdOptions
import app.util.ClickHandler
import android.view.View

data class NativeSimpleAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val clickableViews: Map<String, View>,
    val adView: GfpNativeSimpleAdView,
    val nativeSimpleAdOptions: AdOptions
) : RenderingOptions
