package concurrent

import compat.LifecycleCheckCallbacks

/**
 * A posted step picked by [index]. Index 13 hands the token of the activity being recreated to its
 * lifecycle callbacks.
 */
class IndexedRunnable(val index: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (index) {
            13 -> (target as LifecycleCheckCallbacks).currentlyRecreatingToken = argument
        }
    }
}
