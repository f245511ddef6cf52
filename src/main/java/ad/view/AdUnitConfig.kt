package ad.view

import java.io.Serializable
import java.util.LinkedHashSet

/**
 * 광고 요청 상세 설정
 */
class AdUnitConfig : Serializable {

    /**
     * Stays null until setAdUnitId is called.
     */
    @JvmField internal var adUnitId: String? = null

    /**
     * Values are Any?, so serializing this object fails if either map holds a non-serializable
     * value.
     */
    @JvmField internal val metadata = LinkedHashMap<String, Any?>()

    init {
        LinkedHashSet<Any?>()
    }

    @JvmField internal val customParams = LinkedHashMap<String, Any?>()

    /**
     * 광고 단위 아이디(기본값: null)
     *
     * @param adUnitId 광고 단위 아이디
     */
    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

}
