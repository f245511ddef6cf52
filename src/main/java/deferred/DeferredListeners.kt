package deferred

/** Told the value of a deferred that succeeded. */
interface SuccessListener<T> {
    fun onSuccess(item: T)
}

/** Told the exception of a deferred that failed. */
interface FailureListener {
    fun onFailure(e: Exception)
}
