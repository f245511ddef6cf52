/*
 * Carries a filter's label, the index sent back on click, and a mutable selection flag.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.filter

data class BenefitHubFilterItem(
    val name: String,
    val index: Int,
    var isSelected: Boolean
)
