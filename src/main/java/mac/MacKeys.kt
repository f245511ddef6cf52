package mac

import bytes.ByteArrayValue

/*
 * The AES-CMAC and HMAC parameters and keys that the key builders of
 * support/security/BiometricAuthenticator make (Tink's own constructors are private).
 */

/** The output prefix of a key: TINK adds 01 and the ID, LEGACY and CRUNCHY 00 and the ID, NO_PREFIX nothing. */
enum class MacVariant {
    CMAC_TINK, CMAC_CRUNCHY, CMAC_LEGACY, CMAC_NO_PREFIX,
    HMAC_TINK, HMAC_CRUNCHY, HMAC_LEGACY, HMAC_NO_PREFIX,
}

class CmacParams(val keySize: Int, val tagSize: Int, val variant: MacVariant)

class HmacParams(val keySize: Int, val variant: MacVariant)

class CmacKey(val parameters: CmacParams, val outputPrefix: ByteArrayValue)

class HmacKey(val parameters: HmacParams, val outputPrefix: ByteArrayValue)
