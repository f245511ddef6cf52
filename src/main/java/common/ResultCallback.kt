package common

/** Answers a permission request. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
