package primitives

/** The digit value of each ASCII character ('0'-'9' 0-9, letters 10-35 in either case), -1 for the rest. */
object CharDigits {
    @JvmField
    val VALUES: ByteArray = ByteArray(128) { code ->
        when (code.toChar()) {
            in '0'..'9' -> (code - '0'.code).toByte()
            in 'a'..'z' -> (code - 'a'.code + 10).toByte()
            in 'A'..'Z' -> (code - 'A'.code + 10).toByte()
            else -> -1
        }
    }
}
