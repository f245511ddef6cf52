package loader

/** Throws the error a loader has met, if any (a no-op where there can be none). */
interface ErrorThrower {
    fun maybeThrowError()
}
