package keys

import bytes.ByteArrayValue

/** A MAC key's secret bytes, as the key builders of support/security/BiometricAuthenticator read them. */
class KeyMaterial(val bytes: ByteArrayValue)
