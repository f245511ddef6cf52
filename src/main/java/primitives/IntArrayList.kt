package primitives

import java.util.AbstractList
import java.util.RandomAccess

/** A list view of the window [start, end) of an int array. */
class IntArrayList(@JvmField val array: IntArray, @JvmField val start: Int, @JvmField val end: Int) :
    AbstractList<Int>(), RandomAccess {
    override val size: Int get() = end - start

    override fun get(index: Int): Int = array[start + index]
}
