/*
 * Builds the Sentry options used by BuzzErrorTracker. configureForInit touches only the options of
 * the global Sentry init. createConfiguredOptions assembles the options for the tracker's own hub:
 * the logger, a disk cache under the app cache directory, an Android event processor, a
 * before-send filter that keeps only SDK events, and historical ANR reporting. Last, it merges in
 * the DSN together with external properties.
 */
package com.zenvitec.lib.errortracker

import android.content.Context
import com.zenvitec.lib.errortracker.android.core.AndroidLogger
import com.zenvitec.lib.errortracker.android.core.DefaultAndroidEventProcessor
import io.sentry.ILogger
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration
import io.sentry.SendFireAndForgetEnvelopeSender
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.cache.EnvelopeCache
import io.sentry.config.PropertiesProviderFactory
import io.sentry.SentryEvent
import io.sentry.ExternalOptions
import io.sentry.Hint
import io.sentry.SentryOptions as z1
import java.io.File

class BuzzSentryOptionsConfigurator(private val context: Context, private val dsn: String, private val logger: ILogger = AndroidLogger()) {
    private fun configureCache(
        context: Context,
        options: z1,
    ) {
        val cacheDir = File(context.cacheDir, "buzzsentry")

        options.cacheDirPath = cacheDir.absolutePath
        // Null-safe read of the path set just above; only a non-empty path gets its directories
        // created and an envelope disk cache.
        val cacheDirPath: String = options.cacheDirPath ?: ""
        if (cacheDirPath.isNotEmpty()) {
            File(options.cacheDirPath).mkdirs()
            options.setEnvelopeDiskCache(EnvelopeCache.create(options))
        }

        options.addIntegration(
            SendCachedEnvelopeFireAndForgetIntegration(
                SendFireAndForgetEnvelopeSender { options.cacheDirPath },
            ),
        )
    }

    private fun setBeforeSendHook(options: z1) {
        // Only events raised from this SDK's own code are sent
        options.setBeforeSend { event: SentryEvent, _: Hint ->
            if (ExceptionUtils.isZenvitecEvent(event)) {
                event
            } else {
                null
            }
        }
    }

    private fun addAndroidEventProcessor(
        context: Context,
        options: z1,
    ) {
        options.addEventProcessor(
            DefaultAndroidEventProcessor(
                context,
                logger,
                BuildInfoProvider(logger),
            ),
        )
    }

    fun configureForInit(options: z1) {
        options.dsn = ""
    }

    fun createConfiguredOptions(): z1 {
        val options = SentryAndroidOptions()
        options.setLogger(logger)

        configureCache(context, options)
        addAndroidEventProcessor(context, options)
        setBeforeSendHook(options)
        options.isReportHistoricalAnrs = true

        // External properties are read first. The DSN passed in and the uncaught-exception handler
        // flag are set on top of them, and the result is merged into the options last.
        val merge = ExternalOptions.from(PropertiesProviderFactory.create(), logger)
        merge.dsn = dsn
        merge.enableUncaughtExceptionHandler = true
        options.merge(merge)

        return options
    }

    companion object
}
