/*
 * Supplies the log name "onDestroy" as a lazily created shared Function0 for the loader's destroy
 * log.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

internal class DestroyLogName : Function0<String> {
    override fun invoke(): String {
        return "onDestroy"
    }

    companion object {
        val instance: DestroyLogName by lazy { DestroyLogName() }
    }
}
