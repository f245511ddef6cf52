package ad.render

import ad.view.BannerAdOptions
import ad.view.BannerSizeType
import ad.view.Theme

/** What the NDA banner's web view is shown with besides the markup's rendering options. */
data class NdaAdWebViewRenderingOptions(
    val useJsTag: Boolean,
    val layoutType: BannerSizeType?,
    val bannerAdOptions: BannerAdOptions,
    val theme: Theme,
)
