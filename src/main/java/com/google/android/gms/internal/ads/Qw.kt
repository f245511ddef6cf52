package com.google.android.gms.internal.ads

import android.app.Application

/**
 * A posted step picked by [kind]. Kind 13 (after an activity recreation) unregisters the
 * [argument] lifecycle callbacks from the [target] application.
 */
class Qw(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (target as Application).unregisterActivityLifecycleCallbacks(argument as Application.ActivityLifecycleCallbacks)
        }
    }
}
