/*
 * A configured page: its id and where opening it leads, which is a deep-link URL, a campaign id,
 * or unknown.
 */
package com.zenvitec.booster.internal.feature.page.domain

internal data class Page(
    val id: String,
    val destination: Destination
) {
    sealed class Destination {
        data class DeepLink(val url: String) : Destination()
        data class Campaign(val campaignId: String) : Destination()
        object Unknown : Destination()
    }
}
