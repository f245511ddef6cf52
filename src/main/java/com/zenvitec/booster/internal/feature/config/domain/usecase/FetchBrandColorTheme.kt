/*
 * Gets the brand colour theme by fetching the whole config through FetchBuzzBoosterConfig and
 * keeping only its theme, so a failed fetch fails this as well.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import io.reactivex.Single

internal class FetchBrandColorTheme(private val config: FetchBuzzBoosterConfig) {
    operator fun invoke(): Single<BrandColorTheme> = config().map { it.brandColorTheme }
}
