/*
 * Supplies the log name "onPause" as a lazily created shared Function0 for the loader's pause log.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

internal class PauseLogName : Function0<String> {
    override fun invoke(): String {
        return "onPause"
    }

    companion object {
        val instance: PauseLogName by lazy { PauseLogName() }
    }
}
