package app.ads.support2

import androidx.fragment.app.Fragment
import lifecycle.FragmentState

/** Told each fragment lifecycle step FragmentLifecycleLogger sees. */
interface FragmentEventListener {
    fun onFragmentLifecycleEvent(fragment: Fragment, state: FragmentState)
}
