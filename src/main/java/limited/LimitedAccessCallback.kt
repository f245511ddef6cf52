package limited

/** Answers a limited-access (user-selected media) request. */
fun interface LimitedAccessCallback {
    fun onResult(result: Any?)
}
