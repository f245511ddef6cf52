package ad.view

import com.naver.gfpsdk.GfpBannerAdOptions

/**
 * Gives the NDA web view the banner options it renders with: the publisher's, or the FIXED
 * default that BannerAdView also builds when none are set.
 */
object BannerOptionsConverter {
    @JvmStatic
    fun convert(options: BannerAdOptions?): BannerAdOptions = options ?: GfpBannerAdOptions.Builder().build()
}
