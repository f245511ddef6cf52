package com.zenrovel.cashblock.ad.plus.basement.viewbinder

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** The NAM native ad's layout and the container its ad view goes into. */
internal class NamNativeViewBinder private constructor(@LayoutRes val layoutId: Int, @IdRes val containerId: Int) {
    class Builder(@LayoutRes private val layoutId: Int, @IdRes private val containerId: Int) {
        fun build() = NamNativeViewBinder(layoutId, containerId)
    }
}
