package ad.view;

/**
 * 네이티브 광고의 이벤트 발생 시 호출되는 리스너.
 */
public interface NativeSimpleAdListener {

    /**
     * 네이티브 광고로 응답한 NativeSimpleAd 객체를 전달한다.
     *
     * @param nativeSimpleAd NativeSimpleAd 객체
     */
    void onNativeSimpleAdLoaded(NativeSimpleAd nativeSimpleAd);
}
