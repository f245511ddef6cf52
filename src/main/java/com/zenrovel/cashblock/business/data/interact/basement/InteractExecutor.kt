/*
 * Passes queue cancellation, for every queue or one tagged queue, straight through to
 * BehaviorExecutor with the same arguments.
 */
package com.zenrovel.cashblock.business.data.interact.basement

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor

internal object InteractExecutor {
    fun cancelToAllQueue(context: Context) {
        BehaviorExecutor.cancelToAllQueue(context)
    }

    fun cancelToQueue(context: Context, tag: String) {
        BehaviorExecutor.cancelToQueue(context, tag)
    }
}
