package externalauth

/** How the external sign-in view closed: whether the user signed in. */
class ExternalAuthContext(@JvmField val signedIn: Boolean)
