package text

/** Outlined string joins. */
object Texts {
    /** [prefix] followed by [value]: joinInt(3, "Channels:") is "Channels:3". */
    @JvmStatic
    fun joinInt(value: Int, prefix: String): String = prefix + value
}
