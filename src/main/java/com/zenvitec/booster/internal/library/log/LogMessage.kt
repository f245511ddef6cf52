/*
 * Builds the warning for a call made before the SDK is initialized, naming that method by a fixed
 * stack depth. Adding or removing a call layer shifts which method gets named.
 */
package com.zenvitec.booster.internal.library.log

internal object LogMessage {
    fun nullSDKInstance(): String {
        val methodName = callerMethodName() ?: "unknown"
        return """Method($methodName) not called. BuzzBooster SDK is not initialized"""
    }

    private fun callerMethodName(): String? {
        val stackTraces = Thread.currentThread().stackTrace
        return if (stackTraces.size > CALLER_STACKTRACE_INDEX) {
            val stackTrace = stackTraces[CALLER_STACKTRACE_INDEX]
            stackTrace.methodName
        } else null
    }

    private const val CALLER_STACKTRACE_INDEX = 4
}
