package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.zenvitec.booster.internal.library.sentrylight.SentryLight

/** The booster's crash reporter, SentryLight, on the booster's DSN. */
internal abstract class ErrorTrackerModule {
    companion object {
        /** The Sentry DSN the reports go to; a setting, so that a run can point it elsewhere. */
        @JvmStatic
        var dsn: String = "https://booster@sentry.rewards.example/1"

        fun provideErrorTracker(context: Context): SentryLight =
            SentryLight.init(dsn, (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }
}
