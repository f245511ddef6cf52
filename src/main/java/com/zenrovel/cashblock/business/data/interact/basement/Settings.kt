package com.zenrovel.cashblock.business.data.interact.basement

import com.zenrovel.cashblock.library.pixel.Pixelog

internal object Settings {
    /**
     * Built on first log call and shared across this package.
     */
    val pixel: Pixelog by lazy { Pixelog("Business:Data:Interact:Basement") }
}

/** The shared info log, as this package's callers name its source (`tag`). */
internal fun Pixelog.info(tag: String, logName: () -> String) = info(source = tag, logName = logName)
