package ads.listeners

/** Told when a deferred is canceled. */
interface CanceledListener {
    fun onCanceled()
}
