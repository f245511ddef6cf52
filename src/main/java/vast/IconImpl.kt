package vast

import checks.Icon
import parser.PropertyHolder

/**
 * 아이콘 광고에 대한 데이터 구조입니다.
 */
data class IconImpl(
    /**
     * 아이콘 프로그램.
     */
    val program: String?,

    /**
     * 아이콘 너비.
     */
    val width: Int?,

    /**
     * 아이콘 높이.
     */
    val height: Int?,

    /**
     * 아이콘 x 좌표.
     */
    @get:JvmName("getXPosition")
    val xPosition: String?,

    /**
     * 아이콘 y 좌표.
     */
    @get:JvmName("getYPosition")
    val yPosition: String?,

    /**
     * 아이콘 노출 시간.
     */
    val duration: Long,

    /**
     * 미디어 시작 시간으로부터의 광고 아이콘 오프셋.
     */
    val offset: Long,

    /**
     * 아이콘이 렌더링되는 API 이름.
     */
    val apiFramework: String?,

    /**
     * 아이콘 표현에 사용할 미디어 여러 개 저장.
     */
    val staticResources: ArrayList<StaticResource>,

    /**
     * 아이콘을 렌더링하는 데 사용할 iFrame 리소스.
     */
    @Suppress("UNUSED")
    val iFrameResources: ArrayList<StaticResource>,

    /**
     * 아이콘을 렌더링하는 데 사용할 HTML 코드.
     */
    val htmlResources: ArrayList<IconHtmlResource>,

    /**
     * 아이콘 클릭 URI 및 트래킹
     */
    val iconClicks: IconClicksImpl?,

    /**
     * 아이콘 뷰를 트래킹하는 URI
     */
    @JvmField
    val iconViewTracking: String?,

    ): Icon {
    /**
     * The companion object is this type's PropertyHolder. duration and offset are non-null Long
     * values, while most other fields are nullable.
     */
    companion object IconProperties : PropertyHolder
}
