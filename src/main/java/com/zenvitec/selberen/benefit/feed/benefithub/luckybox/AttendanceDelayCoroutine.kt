/*
 * Suspends the calling coroutine for 1000 ms and does nothing else.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import kotlinx.coroutines.delay

private suspend fun attendanceDelay() {
    delay(1000)
}
