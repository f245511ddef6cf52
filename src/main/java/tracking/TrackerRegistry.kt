package tracking

import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's registered trackers; GfpInitializer looks for a FragmentLifecycleTracker among them. */
object TrackerRegistry {
    val trackers: MutableList<Any> = CopyOnWriteArrayList()
}
