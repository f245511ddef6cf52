/*
 * Pairs an image asset with its key and an optional click link, exposed through ConfigProvider so
 * the renderer's click setup handles it the same way as a label asset.
 */
package ad.render

import ad.view.AdImage
import com.naver.gfpsdk.internal.NativeData.Link

class ImageResource(
    val key: String,
    private val config: Link?,
    @JvmField val image: AdImage,
) : ConfigProvider {
    override fun getConfig(): Link? = config

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageResource) return false

        if (key != other.key) return false
        if (config != other.config) return false
        if (image != other.image) return false

        return true
    }

    /**
     * Combines the three fields with factor 31, consistent with equals; a null config adds 0.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (config?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageResource(key=$key, link=$config, image=$image)"
    }
}
