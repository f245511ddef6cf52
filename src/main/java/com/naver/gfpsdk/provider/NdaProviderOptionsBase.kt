/*
 * Subclasses supply the theme, while providerType defaults to NDA and may be overridden.
 */
package com.naver.gfpsdk.provider

import ad.view.ThemeConstants
import app.adapter.ProviderType

abstract class NdaProviderOptionsBase {
    abstract val theme: ThemeConstants
    open val providerType: ProviderType = ProviderType.NDA
}
