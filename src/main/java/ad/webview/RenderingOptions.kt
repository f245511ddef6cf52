package ad.webview

import app.util.ClickHandler
import com.naver.gfpsdk.internal.AdSize2

/**
 * What an ad web view needs to show markup: the base URL the markup is loaded under, the size the
 * ad server gave, the render mode and the handler that opens clicked links.
 */
data class RenderingOptions(
    val baseUrl: String?,
    val adSize: AdSize2?,
    val mode: Int,
    val clickHandler: ClickHandler,
)
