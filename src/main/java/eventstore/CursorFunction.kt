package eventstore

/** Reads a query's cursor into a value. */
fun interface CursorFunction {
    fun apply(o: Any?): Any?
}
