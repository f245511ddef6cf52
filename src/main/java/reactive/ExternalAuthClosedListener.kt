package reactive

import externalauth.ExternalAuthContext

/** Hears that the external sign-in view closed. */
fun interface ExternalAuthClosedListener {
    fun onExternalAuthClosed(externalAuthContext: ExternalAuthContext)
}
