/*
 * Closes a LuckyBoxActivity when another instance broadcasts, leaving only the sender open; the
 * sender's hash in the extras tells it apart.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FinishDuplicateActivityBroadcastReceiver(
    private val activity: LuckyBoxActivity
) : BroadcastReceiver() {

    // Finishes the activity unless the broadcast was sent by this same activity.
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives null and a missing extra gives 0, so both finish the activity unless
        // its hash is 0.
        if (intent?.getIntExtra(BROADCASTING_ACTIVITY_HASH, 0) != activity.hashCode()) {
            activity.finish()
        }
    }

    companion object {
        const val BROADCASTING_ACTIVITY_HASH = "BROADCASTING_ACTIVITY_HASH_KEY"
        const val FINISH_DUPLICATE_ACTIVITY_ACTION = "FINISH_DUPLICATE_ACTIVITY_ACTION"
    }
}
