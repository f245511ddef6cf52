package events

/**
 * A payload waiting in its [owner] to be handed once to its [receiver]; DispatchTask delivers it and
 * removes it from the owner.
 */
class PendingDelivery(val owner: Owner, val receiver: Receiver?, val payload: Any?) {
    var delivered = false

    fun interface Receiver {
        fun receive(payload: Any?)
    }

    class Owner {
        val pendingDeliveries: MutableList<PendingDelivery> = ArrayList()
    }
}
