package text

/** Joins strings one after another; a null part is written as "null", as string concatenation does. */
object Strings {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
