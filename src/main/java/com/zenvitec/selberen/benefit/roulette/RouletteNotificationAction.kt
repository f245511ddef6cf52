package com.zenvitec.selberen.benefit.roulette

import android.app.PendingIntent

/** What a tap on the roulette's notification opens. */
class RouletteNotificationAction(val pendingIntent: PendingIntent)
