package com.zenvitec.selberen.benefit.presentation

import com.zenvitec.selberen.benefit.presentation.theme.ZenvitecTheme

class SelbeRenTheme() : ZenvitecTheme<SelbeRenTheme>() {
    internal constructor(selbeRenTheme: SelbeRenTheme) : this() {
        // Starts from a default theme, then applies selbeRenTheme onto it.
        apply(selbeRenTheme)
    }

    companion object {
        @JvmStatic
        var globalTheme: SelbeRenTheme = SelbeRenTheme()
    }
}
