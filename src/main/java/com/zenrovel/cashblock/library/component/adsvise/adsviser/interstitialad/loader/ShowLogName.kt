/*
 * Supplies the log name "show" as a lazily created shared Function0, logged on each show.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

internal class ShowLogName : Function0<String> {
    override fun invoke(): String {
        return "show"
    }

    companion object {
        val instance: ShowLogName by lazy { ShowLogName() }
    }
}
