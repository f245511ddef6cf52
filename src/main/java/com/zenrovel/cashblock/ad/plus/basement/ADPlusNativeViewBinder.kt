package com.zenrovel.cashblock.ad.plus.basement

import com.zenrovel.cashblock.ad.plus.basement.viewbinder.NamNativeViewBinder

/** The native layouts a mediation module hands over, one per network. */
internal class ADPlusNativeViewBinder private constructor(val namNativeViewBinder: NamNativeViewBinder?) {
    class Builder {
        private var namNativeViewBinder: NamNativeViewBinder? = null

        fun setNamNativeViewBinder(binder: NamNativeViewBinder) = apply { namNativeViewBinder = binder }

        fun build() = ADPlusNativeViewBinder(namNativeViewBinder)
    }
}
