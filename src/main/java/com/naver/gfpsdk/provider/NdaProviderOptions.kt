/*
 * Holds the theme chosen for the NDA provider, set either directly or through the Builder, which
 * starts from Theme.LIGHT when setTheme is never called.
 */
package com.naver.gfpsdk.provider

import ad.view.ThemeConstants
import ad.view.Theme

class NdaProviderOptions(override val theme: ThemeConstants) : NdaProviderOptionsBase() {

    private constructor(builder: Builder) : this(builder.theme)

    class Builder {

        internal var theme: ThemeConstants = Theme.LIGHT

        fun setTheme(theme: ThemeConstants): Builder {
            this.theme = theme
            return this
        }

        fun build(): NdaProviderOptions {
            return NdaProviderOptions(this)
        }
    }
}
