package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * An event of the Sentry store API: the message, level, user, tags and the exception chain with
 * each frame's module (class name), function, file and line.
 */
class SentryEvent(
    isDebug: Boolean,
    val message: String?,
    userId: String?,
    val level: SentryEventLevel,
    val tags: JsonObject,
    throwable: Throwable,
) {
    val environment: String = if (isDebug) "debug" else "release"
    val platform: String = "java"
    val user: SentryUser = SentryUser(userId)
    val exception: Exceptions = Exceptions(
        generateSequence(throwable) { it.cause }.take(10).map { t ->
            ExceptionValue(t.javaClass.name, t.message, Stacktrace(t.stackTrace.reversed().map {
                Frame(it.className, it.methodName, it.fileName, it.lineNumber)
            }))
        }.toList().reversed()
    )

    class Exceptions(val values: List<ExceptionValue>)
    class ExceptionValue(val type: String, val value: String?, val stacktrace: Stacktrace)
    class Stacktrace(val frames: List<Frame>)
    class Frame(
        val module: String,
        val function: String,
        @SerializedName("filename") val fileName: String?,
        @SerializedName("lineno") val lineNumber: Int,
    )
}
