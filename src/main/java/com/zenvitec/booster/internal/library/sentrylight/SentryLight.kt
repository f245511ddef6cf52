/*
 * Reports uncaught exceptions and manually captured throwables through an injected SentryAPI,
 * sending them on an RxJava scheduler. The companion holds the one live instance. init builds it,
 * the constructor injects the API and installs the instance as the default uncaught-exception
 * handler, and destroy restores the earlier handler and disposes pending sends. report calls
 * onComplete when an event is skipped or when its send succeeds or fails. For crashes, onComplete
 * forwards the exception to the handler that was the default before this instance.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.sentrylight.di.DaggerSentryLightComponent
import com.zenvitec.booster.internal.library.sentrylight.di.SentryScope
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEvent
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryEventLevel
import com.zenvitec.booster.internal.library.sentrylight.dto.mapper.SentryConfigMapper
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.JsonObject
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@SentryScope
class SentryLight private constructor(
    private val scheduler: Scheduler,
    dsn: String,
    private val isDebug: Boolean,
) : Thread.UncaughtExceptionHandler {

    @Inject
    internal lateinit var sentryAPI: SentryAPI
    /**
     * Captured at construction, before init makes this object the default, so it holds whatever
     * handler was installed earlier, or null.
     */
    private val previousExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
    private var userId: String? = null
    private val disposables = CompositeDisposable()
    private val tags: JsonObject = JsonObject()

    init {
        val config = SentryConfigMapper().of(dsn)
        DaggerSentryLightComponent.builder()
            .setSentryConfig(config)
            .build()
            .inject(this)
        // From here on, any uncaught exception on any thread reaches uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun addTag(key: String, value: String) {
        tags.addProperty(key, value)
    }

    /**
     * FATAL is the default used by the crash path, while captureEvent passes its own level.
     */
    private fun report(throwable: Throwable, level: SentryEventLevel = SentryEventLevel.FATAL, onComplete: () -> Unit) {
        if (!this::sentryAPI.isInitialized) {
            // Skip sending events before SDK initialized
            onComplete()
            return
        }
        val event = SentryEvent(isDebug, throwable.message, userId, level, tags, throwable)
        if (!shouldReport(event)) {
            // Skip sending events not caused by this app
            onComplete()
            return
        }

        // Kept in disposables so destroy can cancel sends still in flight. The two handlers call
        // onComplete whether the send succeeds or fails.
        disposables.add(
            sentryAPI.sendEvent(event)
                .subscribeOn(scheduler)
                .subscribe(
                    StoreSuccessHandler(onComplete),
                    StoreFailureHandler(throwable, onComplete)
                )
        )
    }

    private fun passToPreviousHandler(
            thread: Thread,
            throwable: Throwable
    ) {
        previousExceptionHandler?.uncaughtException(thread, throwable)
    }

    /**
     * True only if some frame's module contains "com.zenvitec.booster" but not "sentrylight".
     * Crashes from other code or from this reporter are not sent, and no frames means false.
     */
    private fun shouldReport(event: SentryEvent): Boolean {
        event.exception.values.forEach { exceptValue ->
            exceptValue.stacktrace.frames.forEach {
                if (it.module.contains("com.zenvitec.booster") &&
                    !it.module.contains("sentrylight")) {
                    return true
                }
            }
        }
        return false
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Wraps the forwarding so the previous handler runs only after the report finishes or is
        // skipped. With no previous handler, nothing further happens to the crash.
        class DefaultHandlerDelegate : () -> Unit {
            override fun invoke() {
                passToPreviousHandler(thread, throwable)
            }
        }
        report(throwable, onComplete = DefaultHandlerDelegate())
    }

    private class NoOpCallback : () -> Unit {
        override fun invoke() {
            // No op
        }
    }

    companion object {

        /**
         * Volatile so that captureEvent, which reads it without locking, sees the latest value set
         * by init or destroy.
         */
        @Volatile
        internal var instance: SentryLight? = null

        @JvmStatic
        fun init(dsn: String, isDebug: Boolean): SentryLight {
            synchronized(this) {
                // Each call replaces the instance. The earlier one, while it is still the default
                // handler, is removed from the handler chain and released first.
                if (instance != null && Thread.getDefaultUncaughtExceptionHandler() === instance) destroy()
                instance = SentryLight(Schedulers.io(), dsn, isDebug)
            }
            return instance!!
        }

        @JvmStatic
        fun destroy() {
            // Puts back the handler captured at construction. With no instance, this sets the
            // default handler to null.
            Thread.setDefaultUncaughtExceptionHandler(instance?.previousExceptionHandler)
            instance?.disposables?.dispose()
            instance = null
        }

        @JvmStatic
        fun captureEvent(throwable: Throwable, level: SentryEventLevel, onComplete: () -> Unit = NoOpCallback()) {
            instance?.report(throwable, level, onComplete)
        }

    }
}
