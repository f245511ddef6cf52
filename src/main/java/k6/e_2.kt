package k6

/** A lifecycle step that waited for the delegate, run once it exists. */
fun interface e_2 {
    fun b()
}
