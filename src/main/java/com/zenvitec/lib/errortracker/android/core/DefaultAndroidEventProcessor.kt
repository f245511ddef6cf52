package com.zenvitec.lib.errortracker.android.core

import android.content.Context
import io.sentry.EventProcessor
import io.sentry.Hint
import io.sentry.ILogger
import io.sentry.SentryEvent
import io.sentry.android.core.BuildInfoProvider
import io.sentry.protocol.App
import io.sentry.protocol.Device
import io.sentry.protocol.OperatingSystem

/**
 * Fills each event's app, OS and device contexts that are not set yet: the host app's package and
 * version, the Android release and the device maker and model.
 */
class DefaultAndroidEventProcessor(
    context: Context,
    private val logger: ILogger,
    private val buildInfoProvider: BuildInfoProvider,
) : EventProcessor {
    private val context: Context = context.applicationContext ?: context

    override fun process(event: SentryEvent, hint: Hint): SentryEvent {
        val contexts = event.contexts
        if (contexts.app == null) {
            contexts.setApp(
                App().apply {
                    ContextUtils.getPackageInfo2(context, logger)?.let {
                        appIdentifier = it.packageName
                        appVersion = it.versionName
                        appBuild = ContextUtils.getVersionCodeString(it)
                    }
                },
            )
        }
        if (contexts.operatingSystem == null) {
            contexts.setOperatingSystem(
                OperatingSystem().apply {
                    name = "Android"
                    version = buildInfoProvider.versionRelease
                },
            )
        }
        if (contexts.device == null) {
            contexts.setDevice(
                Device().apply {
                    manufacturer = buildInfoProvider.manufacturer
                    model = buildInfoProvider.model
                    isSimulator = buildInfoProvider.isEmulator
                },
            )
        }
        return event
    }
}
