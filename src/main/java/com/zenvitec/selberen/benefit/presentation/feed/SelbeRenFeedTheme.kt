package com.zenvitec.selberen.benefit.presentation.feed

import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.theme.ZenvitecTheme

/** The feed's look; starts from the SDK's global theme. */
open class SelbeRenFeedTheme(zenvitecTheme: ZenvitecTheme<*>) : ZenvitecTheme<SelbeRenFeedTheme>() {
    init {
        apply(zenvitecTheme)
    }

    companion object {
        /** A new theme from the current global theme on every read. */
        @JvmStatic
        val default: SelbeRenFeedTheme
            get() = SelbeRenFeedTheme(SelbeRenTheme.globalTheme)
    }
}
