/*
 * Gets the external point plugin by fetching the whole BuzzBooster config and mapping it to
 * plugins.externalPoint. Errors from the config fetch pass through unchanged.
 */
package com.zenvitec.booster.internal.feature.externalpoint.domain

import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import io.reactivex.Single

internal class FetchExternalPointPlugin(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    operator fun invoke(): Single<ExternalPointPlugin> {
        return fetchBuzzBoosterConfig().map { it.plugins.externalPoint }
    }
}
