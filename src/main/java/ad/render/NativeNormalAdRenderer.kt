package ad.render

import ad.view.Theme
import ad.view.ThemeConstants
import android.content.Context
import android.graphics.Color
import android.view.View
import app.dispatch6.MultiHandler
import app.tasks.Preconditions
import com.naver.gfpsdk.internal.AdChoice

/**
 * The native (normal) ad's renderer, NativeSimpleAdRenderer's sibling without the simple ad's
 * background style: the media renderer draws into the ad view's media view and the mute view sits
 * on top of the ad view.
 */
class NativeNormalAdRenderer(
    requestBundle: AdRequestBundle,
    labelConfig: AdChoice?,
    themeConstants: ThemeConstants?,
    defaultRenderer: BaseAdRenderer?,
) : BaseNativeAdRenderer(requestBundle, labelConfig, themeConstants, defaultRenderer) {

    /** The media view bindMediaView stored (null before it ran). */
    override fun createView(options: NativeSimpleAdRenderingOptions): View? = mediaContainer

    /** Renders the active renderer into an MRAID view in the ad view's media view, on the default background. */
    override fun bindMediaView(
        context: Context,
        options: NativeSimpleAdRenderingOptions,
        adMuteView: AdMuteView?,
        handler: MultiHandler?
    ) {
        val activeRenderer = Preconditions.checkNotNull(getActiveRenderer())
        val adView = options.adView
        val mraid = placeMraidView(context, options)
        val richMediaOptions = RichMediaRenderingOptions(
            adView::updateBackgroundMargins, adView::updateBackgroundAlpha, Color.parseColor("#F5F6F8"), 0.0f
        )
        val extensionOptions = MediaExtensionRenderingOptions(themeSource as Theme, richMediaOptions)
        activeRenderer.render(context, MediaRenderingOptions(options.clickHandler, mraid, extensionOptions, adMuteView), handler)
    }

    /** The mute view's buttons (the privacy one only with both choices, type 3) and its place on top of the ad view. */
    override fun setupAdChoices(adMuteView: AdMuteView, options: NativeSimpleAdRenderingOptions, adChoiceType: Int) {
        if (adChoiceType == 3) {
            adMuteView.confirmPrivacyButton.visibility = View.VISIBLE
            adMuteView.confirmPrivacyButton.setOnClickListener(AdMuteViewClickListener(0, adMuteView))
        }
        adMuteView.confirmNegativeButton.setOnClickListener(AdMuteViewClickListener(if (adChoiceType == 3) 1 else 2, adMuteView))
        adMuteView.confirmPositiveButton.setOnClickListener(AdMuteViewClickListener(3, adMuteView))
        adMuteView.setTheme(themeSource as Theme)
        options.adView.additionalContainer.removeAllViews()
        options.adView.additionalContainer.addView(adMuteView)
    }
}
