/*
 * Five objects, one for each AEAD key family, turn a proto OutputPrefixType into that family's
 * Parameters.Variant with the same when table. They share no state, and each call is a plain
 * lookup. A change to the table has to be made in all five objects to keep the families in step.
 */
package aead

import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters
import com.google.crypto.tink.proto.OutputPrefixType
import java.security.GeneralSecurityException

/*
 * The output prefix of a serialized Tink key as each AEAD family's parameter variant: TINK and
 * CRUNCHY keep their name, RAW has no prefix, any other prefix type cannot be parsed. Tink keeps
 * these mappings private to its proto serializations.
 */

object AesEaxSerialization {
    /**
     * JvmStatic lets Java callers reach toVariant as a static method on the object.
     */
    @JvmStatic
    fun toVariant(type: OutputPrefixType): AesEaxParameters.Variant = when (type) {
        OutputPrefixType.TINK -> AesEaxParameters.Variant.TINK
        // LEGACY has no variant of its own here. It and CRUNCHY both give CRUNCHY, so the returned
        // variant can't tell the two prefix types apart.
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> AesEaxParameters.Variant.CRUNCHY
        // RAW gives NO_PREFIX. Any type left, such as UNKNOWN_PREFIX, falls to the else branch,
        // which throws a GeneralSecurityException naming the type's proto number.
        OutputPrefixType.RAW -> AesEaxParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}

object AesGcmSerialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType): AesGcmParameters.Variant = when (type) {
        OutputPrefixType.TINK -> AesGcmParameters.Variant.TINK
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> AesGcmParameters.Variant.CRUNCHY
        OutputPrefixType.RAW -> AesGcmParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}

object AesGcmSivSerialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType): AesGcmSivParameters.Variant = when (type) {
        OutputPrefixType.TINK -> AesGcmSivParameters.Variant.TINK
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> AesGcmSivParameters.Variant.CRUNCHY
        OutputPrefixType.RAW -> AesGcmSivParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}

/**
 * Both ChaCha objects below use this same table; only the returned Variant type differs.
 */
object ChaCha20Poly1305Serialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType): ChaCha20Poly1305Parameters.Variant = when (type) {
        OutputPrefixType.TINK -> ChaCha20Poly1305Parameters.Variant.TINK
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> ChaCha20Poly1305Parameters.Variant.CRUNCHY
        OutputPrefixType.RAW -> ChaCha20Poly1305Parameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}

object XChaCha20Poly1305Serialization {
    @JvmStatic
    fun toVariant(type: OutputPrefixType): XChaCha20Poly1305Parameters.Variant = when (type) {
        OutputPrefixType.TINK -> XChaCha20Poly1305Parameters.Variant.TINK
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> XChaCha20Poly1305Parameters.Variant.CRUNCHY
        OutputPrefixType.RAW -> XChaCha20Poly1305Parameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + type.number)
    }
}
