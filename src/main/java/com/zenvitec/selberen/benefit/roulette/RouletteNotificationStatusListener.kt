/*
 * Told whether the roulette notification is now on or off.
 */
package com.zenvitec.selberen.benefit.roulette

interface RouletteNotificationStatusListener {
    fun onStatusChanged(useNotification: Boolean)
}
