package deferred

/** The ad SDK's deferred value: task.deferred.DeferredImpl serves under this name too. */
typealias Deferred = task.deferred.DeferredImpl

/** The next step of a deferred chain: gets the settled deferred, gives the next value. */
interface DeferredTransform {
    fun transform(previous: Deferred): Any?
}

/** Told when a deferred has settled. */
interface DeferredListener {
    fun onSettled(previous: Deferred)
}
