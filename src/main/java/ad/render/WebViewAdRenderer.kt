/*
 * Renders a markup ad in an NdaAdWebView. Construction requires a main_markup resource. load
 * builds the web view controller with rendering options and a theme, attaches a listener that
 * points back at this renderer, and loads the HTML. A construction failure is reported through the
 * callback as a load error. release detaches the listener and destroys the controller.
 */
package ad.render

import android.content.Context
import app.replay.AdBase
import app.tasks.Preconditions
import app.dispatch6.MultiHandler
import app.adapter.ProviderType
import ad.view.AdErrorType
import ad.view.BannerOptionsConverter
import ad.view.LoadResultType
import ad.view.Theme
import ad.webview.RenderingOptions as WebRenderingOptions
import ads2.InternalGfpSdk
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.provider.NdaProviderOptions
import com.naver.gfpsdk.provider.NdaProviderOptionsBase

class WebViewAdRenderer(bundle: AdRequestBundle) : AdBase(bundle, 3) {

    var webController: NdaAdWebView? = null

    /**
     * The bundle must hold a "main_markup" entry, which is checked by Preconditions.checkNotNull
     * with this message.
     */
    internal val markup: MarkupResource = Preconditions.checkNotNull(
        bundle.resolvedMarkupResources["main_markup"] as MarkupResource?,
        "Main markup is required.",
    )

    override fun load(context: Context, options: RenderingOptions, callback: MultiHandler?) {
        // The cast is outside runCatching, so any other options type throws to the caller instead
        // of going to onAdError.
        options as MarkupAdRenderingOptions
        val bannerAdOptions = options.bannerAdOptions
        // The click handler and callback are stored before the controller is built, so they are
        // set even if creation fails.
        clickHandler = options.clickHandler
        this.callback = callback

        // Any throwable raised while building the options, theme or controller goes to onFailure.
        runCatching {
            val renderingOptions = WebRenderingOptions(
                markup.baseUrl,
                markup.responseSize,
                1,
                options.clickHandler,
            )
            val controller =
                NdaAdWebView(
                    context,
                    renderingOptions,
                    NdaAdWebViewRenderingOptions(
                        options.useJsTag,
                        options.layoutType,
                        BannerOptionsConverter.convert(bannerAdOptions),
                        // Falls back to the theme configured for the NDA provider, then to LIGHT
                        Theme.values().find { it.label.equals(null, ignoreCase = true) } ?: run {
                            // Searches the SDK listeners for options whose providerType is NDA; if
                            // none match, or the match has no theme, LIGHT is used.
                            val type = InternalGfpSdk.getSdkProperties().listeners.find {
                                (it as NdaProviderOptionsBase).providerType == ProviderType.NDA
                            } as? NdaProviderOptions

                            (type?.theme ?: Theme.LIGHT) as Theme
                        },
                    )
                )
            // The listener keeps a reference back to this renderer.
            controller.listener = WebViewControllerListener().apply { renderer = this@WebViewAdRenderer }
            controller
        }.onSuccess {
            webController = it
            // loadHtml runs outside runCatching, so an exception here propagates instead of
            // reaching onAdError.
            it.loadHtml(markup.markup)
        }.onFailure {
            // A message containing "webview" in any letter case maps to the missing-provider error;
            // every other failure, including a null message, maps to the internal error.
            val (errorCode, errorMessage) = if (it.message?.contains("webview", ignoreCase = true) == true) {
                "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
            } else {
                "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
            }
            val error = GfpError(
                AdErrorType.LOAD_ERROR,
                errorCode,
                errorMessage,
                LoadResultType.ERROR,
            )
            // Nothing is reported if no callback was given.
            callback?.onAdError(error)
        }
    }

    override fun release() {
        callback = null
        // The listener is detached before destroy is called. Because every field ends as null, a
        // second release call does nothing.
        webController?.let {
            it.listener = null
        }
        webController?.destroy()
        webController = null
    }
}
