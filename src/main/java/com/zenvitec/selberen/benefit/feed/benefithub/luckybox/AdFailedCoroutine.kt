/*
 * Runs the ad-failure handling in failedAdMessageCoroutine only once the activity is at least
 * started.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import androidx.lifecycle.whenStarted
import com.zenvitec.buzzbanner.AdError

internal suspend fun adFailedCoroutine(activity: LuckyBoxActivity, adError: AdError) {
    activity.whenStarted {
        failedAdMessageCoroutine(activity, adError)
    }
}
