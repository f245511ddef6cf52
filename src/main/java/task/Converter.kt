package task

/** Runs a block and gives back what it returns (vast.CallerTask runs a block that gives Unit). */
fun interface Converter<T> {
    fun execute(block: () -> T): T
}
