package ad.render

import android.content.Context
import android.view.View
import com.naver.gfpsdk.internal.NativeData.Link

/**
 * A click on one of a native ad's clickable views (a label or image asset with a link): the link's
 * URL is opened through the renderer's click handler (its fallback URL when that fails), and the
 * click is reported to the hub the renderer was bound with.
 */
class AssetClickListener(
    private val renderer: BaseNativeAdRenderer,
    private val context: Context,
    private val link: Link,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val clickHandler = renderer.clickHandler ?: return
        if (!clickHandler.handleClick(context, link.curl) && link.furl.isNotBlank()) {
            clickHandler.handleClick(context, link.furl)
        }
        renderer.multiHandler?.onAdEvent(AdEventBase(RenderEventKind.CLICKED))
    }
}
