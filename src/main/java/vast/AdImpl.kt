package vast

/**
 * <Ad>
 *     <Wrapper/> // InLine 과 선택적 선언
 *     <InLine/>
 * </Ad>
 */
public data class AdImpl(
    val id: String?,
    val sequence: Int?,
    val conditionalAd: Boolean,
    val adType: DeliveryType,
    val inLine: InLineAd?, // nullable 이지만 default 값 없음
    val wrapper: WrapperImpl?,
) {

    /**
     * No constructor checks here: inLine and wrapper may both be null.
     */
    public companion object {

    }

}
