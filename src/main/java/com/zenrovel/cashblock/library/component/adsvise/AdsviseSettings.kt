package com.zenrovel.cashblock.library.component.adsvise

import com.zenrovel.cashblock.library.pixel.Pixelog

internal object AdsviseSettings {
    /**
     * Created on first use, then one logger serves the whole adsvise package.
     */
    val pixel by lazy { Pixelog("Library:Component:Adsvise") }
}
