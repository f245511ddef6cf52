package app.result

/** The value of a Kotlin Result the ad resolvers hand back, or its failure thrown. */
object Results {
    @JvmStatic
    fun <T> getOrThrow(result: Result<T>): T = result.getOrThrow()
}
