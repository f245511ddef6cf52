package com.zenrovel.cashblock.domain.connect.product

import com.zenrovel.cashblock.library.pixel.Pixelog

internal object Settings {
    /**
     * Created on the first log call and shared as one tag by this package.
     */
    val pixel: Pixelog by lazy { Pixelog("Domain:Connect:Product") }
}

/** The shared info log, as this package's callers name its source (`from`). */
internal fun Pixelog.info(from: String, logName: () -> String) = info(source = from, logName = logName)
