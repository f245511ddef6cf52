/*
 * Supplies the log name "requestLoad" as a lazily created shared Function0, logged each time a
 * load is requested.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

internal class RequestLoadLogName : Function0<String> {
    override fun invoke(): String {
        return "requestLoad"
    }

    companion object {
        val instance: RequestLoadLogName by lazy { RequestLoadLogName() }
    }
}
