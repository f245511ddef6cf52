package tracking

import lifecycle.FragmentState

/** A tracker of fragment lifecycle steps; [ignoredFragmentLifecycleStates] are the steps it leaves out. */
class FragmentLifecycleTracker {
    val ignoredFragmentLifecycleStates: MutableSet<FragmentState> = HashSet()
}
