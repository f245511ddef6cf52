package app.tasks

import android.os.Looper
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The ad SDK's argument and state checks. A failed check throws: IllegalArgumentException for
 * arguments, IllegalStateException for state, NullPointerException for a missing value.
 */
object Preconditions {
    @JvmStatic
    @JvmOverloads
    @OptIn(ExperimentalContracts::class)
    fun <T> checkNotNull(value: T?, message: String = "Value is null."): T {
        contract { returns() implies (value != null) }
        return value ?: throw NullPointerException(message)
    }

    @JvmStatic
    @JvmOverloads
    @OptIn(ExperimentalContracts::class)
    fun <T> requireNotNull(value: T?, message: String = "Required value was null."): T {
        contract { returns() implies (value != null) }
        return value ?: throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun <T> assertNotNull(value: T?): T = value ?: throw IllegalStateException("Value is null.")

    @JvmStatic
    @OptIn(ExperimentalContracts::class)
    fun <T> checkPresent(value: T?): T {
        contract { returns() implies (value != null) }
        return value ?: throw IllegalStateException("Value is not present.")
    }

    @JvmStatic
    @JvmOverloads
    fun checkState(expression: Boolean, message: String = "Illegal state.") {
        if (!expression) throw IllegalStateException(message)
    }

    /** The same check, with the message first as some callers write it. */
    @JvmStatic
    fun checkState(message: String, expression: Boolean) = checkState(expression, message)

    @JvmStatic
    @JvmOverloads
    fun checkArgument(expression: Boolean, message: String = "Illegal argument.") {
        if (!expression) throw IllegalArgumentException(message)
    }

    /** The same check, with the message first as some callers write it. */
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) = checkArgument(expression, message)

    @JvmStatic
    fun checkGreaterThanZero(value: Int, message: String): Int {
        checkArgument(value > 0, message)
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun checkNotBlank(value: String?, message: String = "Value is blank."): String {
        if (value.isNullOrBlank()) throw IllegalArgumentException(message)
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun checkNotEmpty(value: String?, message: String = "Value is empty."): String {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
        return value
    }

    @JvmStatic
    fun checkNotMainThread() {
        checkState(Looper.myLooper() != Looper.getMainLooper(), "Must not be called on the main thread.")
    }

    /** The state check without arguments that the native-simple resolver names: the same as checkNotMainThread. */
    @JvmStatic
    fun verifyState() = checkNotMainThread()
}
