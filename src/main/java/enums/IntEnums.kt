package enums

/** The ordinals 1..count of an unboxed enumeration with [count] constants. */
object IntEnums {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
