package app.adapter

import ad.view.VideoAdOptions
import app.util.ClickHandler

/**
 * Mutable param class for Native ad setup.
 *
 * @property nativeAdOptions Native ad options
 * @property clickHandler Native ad click handler
 */
data class NativeAdMutableParam(
    val nativeAdOptions: VideoAdOptions,
    val clickHandler: ClickHandler?,
) {
    // The trailing factor accounts for the user show-interest listener, which is always null.
    override fun hashCode(): Int =
        (nativeAdOptions.hashCode() * 31 + (clickHandler?.hashCode() ?: 0)) * 31

    /**
     * userShowInterestListener is not a property. It is printed as null to match the fixed factor
     * in hashCode(), and equals() compares only the two properties.
     */
    override fun toString(): String =
        "NativeAdMutableParam(nativeAdOptions=" + nativeAdOptions + ", clickHandler=" + clickHandler +
            ", userShowInterestListener=null)"
}
