package diagnostics

import java.util.concurrent.atomic.AtomicInteger

/** The log levels the SDK's logger takes. */
enum class LogLevel { INFO }

/** Told about the SDK's phase flags (set by the initializer). */
fun interface FlagsListener {
    fun onFlagsChanged()
}

/** The phase settings the crash reporter is given when crash reporting is on. */
class PhaseConfig(val phases: Map<String, String>)

/** The SDK's diagnostics counter. */
object Diagnostics {
    @JvmField
    val counter = AtomicInteger()
}
