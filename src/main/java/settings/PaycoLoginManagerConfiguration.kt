package settings

import payco.PaycoLanguage
import payco.PaycoLoginEnvironment

/** The Payco sign-in settings: the client's credentials, the server phase and the page language. */
class PaycoLoginManagerConfiguration(val kind: Int) {
    @JvmField var serviceProviderCode: String? = null
    @JvmField var clientId: String? = null
    @JvmField var clientSecret: String? = null
    @JvmField var clientName: String? = null
    @JvmField var environment: PaycoLoginEnvironment? = null
    @JvmField var language: PaycoLanguage? = null
}
