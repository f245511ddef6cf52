/*
 * Pairs banner options with an optional click handler; it hashes and prints them as if a null
 * listener field followed.
 */
package app.adapter

import ad.view.BannerAdOptions
import app.util.ClickHandler

data class BannerAdMutableParam(
    val bannerAdOptions: BannerAdOptions,
    val clickHandler: ClickHandler?
) {
    // userShowInterestListener 는 항상 null 이다.
    override fun hashCode(): Int {
        val i = bannerAdOptions.hashCode() * 31
        // A null handler adds 0, so the result is just the options hash times 961.
        return (i + (clickHandler?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String {
        return "BannerAdMutableParam(bannerAdOptions=" + bannerAdOptions + ", clickHandler=" + clickHandler +
            ", userShowInterestListener=null)"
    }
}
