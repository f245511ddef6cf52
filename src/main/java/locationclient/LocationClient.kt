package locationclient

/** A location client that, once its settings check passed, starts the updates of its [request]. */
interface LocationClient {
    val request: Any?

    fun requestUpdates(request: Any?)
}
