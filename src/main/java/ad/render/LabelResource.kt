package ad.render

import com.naver.gfpsdk.internal.w0_2

/**
 * The config exposed through ConfigProvider is the link, which may be null.
 */
data class LabelResource(val key: String, val link: w0_2.d_2?, val text: String): ConfigProvider {
    override fun getConfig() = link
}
