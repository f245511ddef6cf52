package settings

import payco.PaycoLanguage
import payco.PaycoLoginEnvironment

/** The Payco sign-in settings: the client's credentials, the server phase and the page language. */
class PaycoLoginManagerConfiguration(val kind: Int) {
    var serviceProviderCode: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var clientName: String? = null
    var environment: PaycoLoginEnvironment? = null
    var language: PaycoLanguage? = null
}
