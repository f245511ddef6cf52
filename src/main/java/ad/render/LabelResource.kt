/*
 * Holds a label's key, optional link and text, and exposes the link as its config.
 */
package ad.render

import com.naver.gfpsdk.internal.NativeData.Link

data class LabelResource(val key: String, val link: Link?, val text: String): ConfigProvider {
    override fun getConfig() = link
}
