/*
 * Shows a WebComponent's page inside a WebView at the size the component specifies. The init block
 * sets the clients and settings once per view. renderView checks the component type, rewrites the
 * given layout params from the component's width and height, assigns them, and then loads the URL.
 */
package com.zenvitec.booster.internal.feature.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.library.ui.toPxInt

@SuppressLint("SetJavaScriptEnabled")
internal class WebComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WebView(context, attrs, defStyleAttr), ComponentView {

    init {
        webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webViewClient = WebViewClient()
        with(settings) {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            // LOAD_NO_CACHE makes every load fetch from the network rather than the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?
    ) {
        // Any other component type throws before the layout params are touched.
        if (component !is WebComponent) {
            throw Exception("WebComponentView needs WebComponent")
        }
        // A null params object skips sizing and is assigned as is. "100%" maps to MATCH_PARENT,
        // and any other value is parsed as a dp integer, so "320" becomes 320dp in pixels. A value
        // such as "50%" throws NumberFormatException.
        layoutParams?.let { params ->
            params.width =
                if (component.width == "100%") {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    component.width.toInt().toPxInt(context)
                }
            params.height =
                if (component.height != "100%") {
                    component.height.toInt().toPxInt(context)
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
        }

        // The params were changed in place above, so assigning them here applies the computed
        // size.
        this.layoutParams = layoutParams
        loadUrl(component.url)
    }
}
