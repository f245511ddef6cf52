/*
 * Logs errors from fetching the header flag; as a (Throwable) -> Unit object it can be passed
 * directly as an error callback.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import com.zenvitec.lib.BuzzLog

internal object HeaderErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logError(e)
    }

    fun logError(e: Throwable) {
        BuzzLog.e("BenefitHubFragment", "getBuzzBenefitHeaderEnabled error", e)
    }
}
