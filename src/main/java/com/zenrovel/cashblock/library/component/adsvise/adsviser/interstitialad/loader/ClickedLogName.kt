/*
 * Supplies the log name "onClicked" as a lazily created shared Function0, used when a landing
 * intent fails.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

internal class ClickedLogName : Function0<String> {
    override fun invoke(): String {
        return "onClicked"
    }

    companion object {
        val instance: ClickedLogName by lazy { ClickedLogName() }
    }
}
