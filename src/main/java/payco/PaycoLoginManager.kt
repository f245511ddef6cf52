package payco

import settings.PaycoLoginManagerConfiguration

/** Holds the one Payco sign-in configuration of the process, set by the application at start. */
class PaycoLoginManager private constructor() {

    @JvmField
    var configuration: PaycoLoginManagerConfiguration? = null

    /** The sign-in code reads the configuration only after the application has set it. */
    fun ensureInitialized() {
        checkNotNull(configuration) { "PaycoLoginManager is not initialized: set its configuration first" }
    }

    companion object {
        private val instance = PaycoLoginManager()

        @JvmStatic
        fun getInstance(): PaycoLoginManager = instance
    }
}
