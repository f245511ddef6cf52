/*
 * Lazily creates the shared logger that the advertising-id task writes to.
 */
package com.zenrovel.cashblock.library.adid

import com.zenrovel.cashblock.library.pixel.Pixelog

internal object AdidSettings {
    val pixel by lazy { Pixelog("Library:Basement:Adid") }
}
