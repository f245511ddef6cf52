/*
 * Sets up Sentry error reporting for the SDK on a hub of its own instead of the global one. The
 * constructor initialises global Sentry only when no hub exists yet. It then builds a separate Hub
 * from BuzzSentryOptionsConfigurator, registers that hub's integrations, attaches the tagging
 * processor and records the WebView version as a tag. Tags added later through addTag reach the
 * events and transactions this hub processes.
 */
package com.zenvitec.lib.errortracker

import android.content.Context
import android.content.pm.PackageInfo
import com.zenvitec.lib.BuzzLog
import io.sentry.IHub
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid as Q
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.NoOpHub
import io.sentry.NoOpLogger
import androidx.webkit.WebViewCompat

class BuzzErrorTracker(context: Context, dsn: String) {
    private val taggingEventProcessor = TaggingEventProcessor()
    private val sentryHub: IHub

    init {
        // NoOpLogger keeps the configurator silent during setup, instead of its AndroidLogger
        // default.
        val sentryOptionsConfigurator = BuzzSentryOptionsConfigurator(context, dsn, NoOpLogger.getInstance())
        // The global Sentry instance is not set up yet: initialise it with the init configuration
        if (Sentry.getCurrentHub() == NoOpHub.getInstance()) {
            Q.init(context) { options: SentryAndroidOptions ->
                sentryOptionsConfigurator.configureForInit(options)
            }
        }

        // The tracker's own hub, built from the configurator's full options: the DSN passed in,
        // the disk cache and the before-send filter.
        sentryHub = io.sentry.Hub(sentryOptionsConfigurator.createConfiguredOptions())

        // Registers each integration in the options against this hub, including the
        // cached-envelope sender added by the configurator.
        initIntegrations(sentryHub)
        registerTaggingProcessor(sentryHub)
        setWebViewVersionTag(context)
    }

    private fun registerTaggingProcessor(hub: IHub) {
        hub.options.addEventProcessor(taggingEventProcessor)
    }

    private fun initIntegrations(hub: IHub) {
        for (integration in hub.options.integrations) {
            integration.register(hub, hub.options)
        }
    }

    private fun setWebViewVersionTag(context: Context) {
        try {
            val webViewPackage: PackageInfo? = WebViewCompat.getCurrentWebViewPackage(context)
            // Falls back to "unknown" when no WebView package is found or it has no version name.
            val versionPrefix = webViewPackage?.versionName ?: "unknown"
            BuzzLog.d(TAG, "webview version = " + versionPrefix)
            addTag(TAG_WEB_VIEW_VERSION, versionPrefix)
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Not possible to setWebViewVersionTag")
        }
    }

    /**
     * Stored in the processor's map and written onto each event or transaction that this
     * tracker's hub processes from then on.
     */
    fun addTag(key: String, value: String) {
        taggingEventProcessor.addTag(key, value)
    }

    companion object {
        const val TAG: String = "BuzzErrorTracker"
        const val TAG_WEB_VIEW_VERSION: String = "WebviewVersion"

        /**
         * Same as calling the constructor, exposed as a static method for Java callers.
         */
        @JvmStatic
        fun init(
            context: Context,
            sentryDSN: String,
        ): BuzzErrorTracker {
            return BuzzErrorTracker(context, sentryDSN)
        }

        /** Configures the options of the tracker's Sentry init (CallbackHandler's Sentry configuration). */
        @JvmStatic
        fun b(configurator: BuzzSentryOptionsConfigurator, options: io.sentry.android.core.SentryAndroidOptions) =
            configurator.configureForInit(options)
    }
}
