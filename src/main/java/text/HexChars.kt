package text

/** The hex digits. */
object HexChars {
    @JvmField
    val DIGITS = "0123456789abcdef".toCharArray()
}
