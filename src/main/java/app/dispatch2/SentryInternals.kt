package app.dispatch2

import android.content.Context
import io.sentry.EventProcessor
import io.sentry.android.core.SentryAndroidOptions

// sentry-android-core 7.22.5's DefaultAndroidEventProcessor is package-private; TaskCallable kind 7 copies its
// device-info lambda, which reads the processor's context and options, so both go by the library's field names.
private fun EventProcessor.processorField(name: String) = Class.forName("io.sentry.android.core.DefaultAndroidEventProcessor").getDeclaredField(name).apply { isAccessible = true }.get(this)

val EventProcessor.context get() = processorField("context") as Context
val EventProcessor.options get() = processorField("options") as SentryAndroidOptions
