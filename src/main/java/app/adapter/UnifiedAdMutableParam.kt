/*
 * Groups banner, native and simple native options in a data class whose hash and text form treat
 * two further fields as null.
 */
package app.adapter

import ad.view.AdOptions
import ad.view.BannerAdOptions
import ad.view.VideoAdOptions

data class UnifiedAdMutableParam(
    val bannerAdOptions: BannerAdOptions,
    val nativeAdOptions: VideoAdOptions,
    val nativeSimpleAdOptions: AdOptions
) {
    // clickHandler, userShowInterestListener 는 항상 null 이므로 각각 31 을 곱한 값으로 반영된다.
    override fun hashCode(): Int {
        val i = bannerAdOptions.hashCode() * 31
        val i1 = (nativeAdOptions.hashCode() + i) * 31
        // With every option hash equal to 1, i is 31, i1 is 992, and the result is 993 times 961,
        // or 954273.
        return (nativeSimpleAdOptions.hashCode() + i1) * 961
    }

    override fun toString(): String {
        return "UnifiedAdMutableParam(bannerAdOptions=" + bannerAdOptions + ", nativeAdOptions=" + nativeAdOptions +
            ", nativeSimpleAdOptions=" + nativeSimpleAdOptions + ", clickHandler=null, userShowInterestListener=null)"
    }
}
