package util

object StringConcat {
    /** The text with the number appended, e.g. ("channel", 4) gives "channel4". */
    @JvmStatic
    fun concatWithInt(value: Int, text: String): String = text + value
}
