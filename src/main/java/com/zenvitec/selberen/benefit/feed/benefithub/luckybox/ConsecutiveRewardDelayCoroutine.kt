/*
 * Suspends the calling coroutine for 3000 ms and does nothing else.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import kotlinx.coroutines.delay

private suspend fun consecutiveRewardDelay() {
    delay(3000)
}
