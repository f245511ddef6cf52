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
    private var adUnitId: String? = null

    /**
     * Values are Any?, so serializing this object fails if either map holds a non-serializable
     * value.
     */
    internal val metadata: MutableMap<String, Any?> = mutableMapOf()

    init {
        LinkedHashSet<Any?>()
    }

    internal val customParams: MutableMap<String, Any?> = mutableMapOf()

    /**
     * 광고 단위 아이디(기본값: null)
     *
     * @param adUnitId 광고 단위 아이디
     */
    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

}
