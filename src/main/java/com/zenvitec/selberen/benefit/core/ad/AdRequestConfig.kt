/*
 * Holds the parameters of one ads request and can be built only through Builder. build() copies
 * the builder's values into vals. A later builder change leaves a built config alone, but the
 * arrays and the list are the same objects.
 */
package com.zenvitec.selberen.benefit.core.ad

/** What one ads request asks for: count, formats, a first page (refresh) and the filter. */
class AdRequestConfig private constructor(builder: Builder) {
    /**
     * A null count leaves the count query out of AdsLoader's request.
     */
    val count = builder.count
    /**
     * Sent as values joined with commas: NATIVE and IMAGE give native,image, and an empty list
     * gives an empty string.
     */
    val supportedTypes = builder.supportedTypes
    /**
     * When true, AdsLoader clears its cursor and starts again from the first page.
     */
    val refresh = builder.refresh
    /**
     * Null arrays leave their query out; the others are joined with commas.
     */
    val revenueTypes = builder.revenueTypes
    val categories = builder.categories
    val cpsCategories = builder.cpsCategories

    class Builder {
        internal var count: Int? = null
        internal var supportedTypes: List<AdType> = emptyList()
        internal var refresh = false
        internal var revenueTypes: Array<String>? = null
        internal var categories: Array<String>? = null
        internal var cpsCategories: Array<String>? = null

        /**
         * Each setter returns the builder through apply, so calls chain up to build().
         */
        fun count(count: Int?) = apply { this.count = count }
        fun supportedTypes(types: List<AdType>) = apply { supportedTypes = types }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        fun revenueTypes(types: Array<String>?) = apply { revenueTypes = types }
        fun categories(categories: Array<String>?) = apply { this.categories = categories }
        fun cpsCategories(categories: Array<String>?) = apply { cpsCategories = categories }
        fun build() = AdRequestConfig(this)
    }
}
