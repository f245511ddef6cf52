/*
 * A SentryScope component that injects a SentryLight; its Builder takes the SentryConfig, and
 * build() then creates the component.
 */
package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig

@SentryScope
interface SentryLightComponent {
    fun inject(sentryLight: SentryLight)

    interface Builder {
        fun setSentryConfig(sentryConfig: SentryConfig): Builder
        fun build(): SentryLightComponent
    }
}
