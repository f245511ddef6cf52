package helpers

/** The hash step of the resolved-VAST data classes: the value's hash added, then multiplied. */
object FormatHelper {
    fun combineHash(value: Any, result: Int, factor: Int): Int = (result + value.hashCode()) * factor
}
