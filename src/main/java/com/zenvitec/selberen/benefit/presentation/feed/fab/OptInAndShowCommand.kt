package com.zenvitec.selberen.benefit.presentation.feed.fab

import android.content.Context

/** Turns on the POP (the feed's floating entry) for a feed unit; isEnabled once it is on. */
interface OptInAndShowCommand {
    val isEnabled: Boolean

    fun execute(context: Context, feedUnitId: String)
}
