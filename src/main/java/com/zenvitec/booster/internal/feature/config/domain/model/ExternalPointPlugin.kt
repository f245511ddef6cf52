package com.zenvitec.booster.internal.feature.config.domain.model

/** The NaverPay point exchange: on with its texts and landing page, or off. */
internal sealed class ExternalPointPlugin {
    data class Enabled(
        val entryViewMessage: String,
        val exchangeButtonText: String,
        val landingUrl: String,
    ) : ExternalPointPlugin()

    object Disabled : ExternalPointPlugin()
}
