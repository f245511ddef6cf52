package com.zenvitec.selberen.benefit.presentation

import com.zenvitec.lib.BuzzLog

internal class MultipleClickGuard {
    private var lastClickTimeMillis: Long = 0
    var interval: Long = DEFAULT_INTERVAL

    /**
     * Inclusive: with 500 ms, clicks at 1000 then 1500 both run, while one at 1499 is dropped.
     */
    private fun isIntervalPassed(clickTimeMillis: Long): Boolean = clickTimeMillis - lastClickTimeMillis >=
            interval

    private fun isClickTimeBeforeLast(clickTimeMillis: Long): Boolean = lastClickTimeMillis > clickTimeMillis

    /**
     * Tries to click. If in interval time, does not work
     * If System.currentTimeMillis() is before lastClickTime, it interprets it as time calculation error,
     * regards it as first click, and clicks it.
     */
    fun tryClick(clickTimeMillis: Long = System.currentTimeMillis(), onClick: () -> Unit) {
        // A time earlier than the last click, such as after a clock change, resets the baseline
        // and runs.
        if (isClickTimeBeforeLast(clickTimeMillis)) {
            lastClickTimeMillis = clickTimeMillis
            onClick()
        } else if (isIntervalPassed(clickTimeMillis)) {
            lastClickTimeMillis = clickTimeMillis
            onClick()
        } else {
            // Dropped clicks leave lastClickTimeMillis unchanged.
            BuzzLog.d(TAG, "MultipleClickGuard: tryClick: interval not passed")
        }
    }

    companion object {
        const val TAG = "MultipleClickGuard"

        // 0.5 second
        const val DEFAULT_INTERVAL: Long = 500
    }
}
