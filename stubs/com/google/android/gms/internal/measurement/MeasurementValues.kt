package com.google.android.gms.internal.measurement

// Stand-in for the measurement runtime's value types (Google Play services internals that no
// registry serves): only what AdCodecUtils's entity/value conversions build and read.

/** A runtime value. */
interface o_2 {
    companion object {
        /** undefined */
        val w0: o_2 = object : o_2 {}
        /** null */
        val x0: o_2 = object : o_2 {}
        /** the empty string */
        val D0: o_2 = r_2("")
    }
}

class r_2(val value: String?) : o_2

class h_2(val value: Double?) : o_2

class f_2(val value: Boolean?) : o_2

/** A function value: its name and arguments. */
class p_2(val name: String, val arguments: List<o_2>) : o_2

/** An array value. */
class e_2 : o_2 {
    private val elements = ArrayList<o_2?>()

    /** The length. */
    fun g(): Int = elements.size

    /** Sets the element at index, growing the array with holes as needed. */
    fun s(index: Int, value: o_2) {
        while (elements.size <= index) elements.add(null)
        elements[index] = value
    }
}

/** A map value. */
class l_2 : o_2 {
    private val entries = LinkedHashMap<String, o_2>()

    /** Puts key to value. */
    fun b(key: String, value: o_2) {
        entries[key] = value
    }
}

/** A stored entity: y() its type number (1-based), then the string, number, boolean and function parts with their has-flags. */
interface v1_2 {
    fun y(): Int
    fun x(): Boolean
    fun s(): String
    fun w(): Boolean
    fun q(): Double
    fun v(): Boolean
    fun u(): Boolean
    fun r(): String
    fun t(): List<v1_2>
}
