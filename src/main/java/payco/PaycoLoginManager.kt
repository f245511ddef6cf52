package payco

import settings.PaycoLoginManagerConfiguration

/** Holds the one Payco sign-in configuration of the process, set by the application at start. */
class PaycoLoginManager private constructor() {

    var configuration: PaycoLoginManagerConfiguration? = null

    companion object {
        private val instance = PaycoLoginManager()

        @JvmStatic
        fun getInstance(): PaycoLoginManager = instance
    }
}
