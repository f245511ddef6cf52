package app.bridge

import android.content.Context

/**
 * A context in one of the roles the biometric code builds it for: kind 8 the biometric manager's
 * injector (ads/hub/AdCallbackHub), kind 5 the fingerprint manager's wrapper
 * (support/security/BiometricAuthenticator). Both read only the context.
 */
class AdController @JvmOverloads constructor(val context: Context, val kind: Int, val flag: Boolean = false)
