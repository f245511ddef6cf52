package app.vast

/**
 * AdTracking 모델 데이터 클래스.
 *
 * @property event 트랙킹 이벤트
 * @property url URL
 * @property offset Offset
 * @property sendCount 호출 Count
 */
data class Tracking2(
    val event: String,
    val offset: Double, // offset of tracking
    var url: String,
    var sendCount: Int // track send count
) {
    /**
     * Takes url before offset, unlike the primary order; sendCount starts at 0.
     */
    constructor(event: String, url: String, offset: Double) : this(event, offset, url, 0)

    override fun toString(): String =
        "Tracking(event=$event, offset=$offset, url=$url, sendCount=$sendCount)"
}
