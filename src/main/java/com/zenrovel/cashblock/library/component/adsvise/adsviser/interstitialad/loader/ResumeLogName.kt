/*
 * Supplies the log name "onResume" as a lazily created shared Function0 for the loader's resume
 * log.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

internal class ResumeLogName : Function0<String> {
    override fun invoke(): String {
        return "onResume"
    }

    companion object {
        val instance: ResumeLogName by lazy { ResumeLogName() }
    }
}
