package exceptions

/**
 * The cause of this exception when it is a [wrapperType] wrapper (as a deferred wraps a continuation's
 * failure in RuntimeExecutionException) and the cause is an exception; otherwise this exception.
 */
fun Exception.unwrapCause(wrapperType: Class<out Exception>): Exception =
    (cause as? Exception)?.takeIf { wrapperType.isInstance(this) } ?: this

@JvmName("unwrapCauseOf")
fun unwrapCause(e: Exception, wrapperType: Class<out Exception>): Exception = e.unwrapCause(wrapperType)
