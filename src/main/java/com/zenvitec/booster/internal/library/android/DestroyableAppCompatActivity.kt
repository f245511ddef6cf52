/*
 * Ties the screen's life to a broadcast receiver: onCreate registers finishReceiver for
 * ACTION_FINISH_ACTIVITY and onDestroy unregisters it, so finish requests are heard only between
 * those two calls. Subclasses supply the tag and page, and the receiver compares the broadcast's
 * EXTRA_ACTIVITY_TAG with that tag.
 */
package com.zenvitec.booster.internal.library.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity

/**
 * A booster screen that the host can close with BuzzBooster.finishActivity: it receives the
 * BUZZ_BOOSTER_FINISH_ACTIVITY broadcast while it lives and finishes when the tag is its own.
 */
internal abstract class DestroyableAppCompatActivity : NotificationEntryActivity() {
    abstract fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag

    abstract fun getBuzzBoosterPage(): Page

    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra reads as null, matches no tag and leaves the screen
            // open.
            if (intent.getSerializableExtra(EXTRA_ACTIVITY_TAG) == getBuzzBoosterActivityTag()) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter(ACTION_FINISH_ACTIVITY)
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 registerReceiver takes an export flag, and a receiver that is not
            // exported gets only this app's broadcasts.
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, filter)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    companion object {
        const val ACTION_FINISH_ACTIVITY = "BUZZ_BOOSTER_FINISH_ACTIVITY"
        const val EXTRA_ACTIVITY_TAG = "BUZZ_BOOSTER_ACTIVITY"
    }
}
