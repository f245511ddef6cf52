package io.sentry.android.core

import android.content.Context

/**
 * What the Android event processor's device-info lambda reads: the context the processor was made
 * with (the library's processor keeps it package-private).
 */
class AndroidEventContext(@JvmField val context: Context)
