/*
 * Waits on the IO dispatcher, then completes the consecutive reward on the main dispatcher with
 * the dialog and activity.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.app.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun consecutiveRewardCoroutine(
    dialog: Dialog,
    activity: LuckyBoxActivity
) {
    withContext(Dispatchers.IO) {
        consecutiveRewardDelayCoroutine()
    }
    // Completion runs only after the delay block returns, because withContext suspends until its
    // block ends.
    withContext(Dispatchers.Main) {
        consecutiveRewardCompleteCoroutine(dialog, activity)
    }
}
