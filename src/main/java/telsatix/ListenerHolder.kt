package telsatix

/** Called when a pooling container releases the view that holds this listener. */
fun interface PoolingContainerListener {
    fun onRelease()
}

/** The release listeners that a view keeps under the listener-holder tag. */
class ListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}
