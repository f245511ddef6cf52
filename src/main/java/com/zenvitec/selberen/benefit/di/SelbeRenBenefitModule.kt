package com.zenvitec.selberen.benefit.di

import android.content.Context
import com.zenvitec.lib.errortracker.BuzzErrorTracker

/** Settings and objects of the SDK's entry point. */
object SelbeRenBenefitModule {
    /** Where the error tracker sends its reports; the start command and tests point it at the stand-in. */
    @JvmStatic
    var sentryDsn: String = "https://public@errors.rewards.example/1"

    fun provideBuzzErrorTracker(context: Context): BuzzErrorTracker = BuzzErrorTracker.init(context, sentryDsn)
}
