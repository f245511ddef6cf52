package app.adapter

import ad.view.AdOptions
import app.util.ClickHandler

/**
 * Mutable param class for Native simple ad setup.
 *
 * @property nativeSimpleAdOptions Native simple ad options
 * @property clickHandler Native simple ad click handler
 */
data class NativeSimpleAdMutableParam(
    val nativeSimpleAdOptions: AdOptions,
    val clickHandler: ClickHandler?,
) {
    // The trailing factor accounts for the user show-interest listener, which is always null.
    override fun hashCode(): Int =
        (nativeSimpleAdOptions.hashCode() * 31 + (clickHandler?.hashCode() ?: 0)) * 31

    /**
     * The listener is not stored. It is printed as null so the output matches the fixed trailing
     * factor in hashCode().
     */
    override fun toString(): String =
        "NativeSimpleAdMutableParam(nativeSimpleAdOptions=" + nativeSimpleAdOptions + ", clickHandler=" +
            clickHandler + ", userShowInterestListener=null)"
}
