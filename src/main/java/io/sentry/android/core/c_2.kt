package io.sentry.android.core

import adid.AdIdCache
import android.content.Context

/** A merged-lambda Runnable: `kind` picks the work. 14 is the application's background start-up. */
class c_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            14 -> AdIdCache.load(target as Context)
        }
    }
}
