package vast

/**
 * <Ad>
 *     <Wrapper/> // InLine 과 선택적 선언
 *     <InLine/>
 * </Ad>
 */
public data class AdImpl(
    @JvmField val id: String?,
    @JvmField val sequence: Int?,
    val conditionalAd: Boolean,
    @JvmField val adType: DeliveryType,
    @JvmField val inLine: InLineAd?, // nullable 이지만 default 값 없음
    @JvmField val wrapper: WrapperImpl?,
) {

    /**
     * No constructor checks here: inLine and wrapper may both be null.
     */
    public companion object {

    }

}
