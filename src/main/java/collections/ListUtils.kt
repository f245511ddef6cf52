package collections

/** Collection helpers of the ad SDK. */
object ListUtils {
    /** The items in a set that keeps their first-seen order. */
    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = LinkedHashSet<T>().apply { items.forEach { add(it) } }
}
