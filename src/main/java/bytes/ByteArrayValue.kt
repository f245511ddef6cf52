package bytes

/** An immutable copy of a byte array: the key material and output prefixes of the MAC key builders. */
class ByteArrayValue private constructor(val data: ByteArray) {
    companion object {
        @JvmStatic
        fun copyFrom(data: ByteArray): ByteArrayValue = ByteArrayValue(data.copyOf())
    }
}
