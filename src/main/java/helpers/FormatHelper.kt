package helpers

/** The hash step of the resolved-VAST data classes: the value's hash added, then multiplied. */
object FormatHelper {
    /** Takes a value read only to move past its slot; it is not kept. */
    fun checkValue(value: Any?): Any? = value

    fun combineHash(value: Any, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
}
