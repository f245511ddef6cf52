/*
 * Turns each FragmentManager lifecycle callback into a single call to FragmentEventListener,
 * pairing the Fragment with the matching FragmentState value. Every override first calls a_2.g0
 * with "w" and its own callback name, then forwards the state. The FragmentManager, Context, View
 * and Bundle arguments are dropped, so the listener only ever receives the fragment and the state.
 */
package app.ads.support2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.sentry.config.a_2
import lifecycle.FragmentState

/**
 * The listener is fixed at construction and receives every event from every fragment that the
 * registered manager reports.
 */
internal class FragmentLifecycleLogger(
    private val listener: FragmentEventListener
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        a_2.g0("w", "onFragmentAttached")
        listener.onFragmentLifecycleEvent(f, FragmentState.ATTACHED)
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        a_2.g0("w", "onFragmentCreated")
        listener.onFragmentLifecycleEvent(f, FragmentState.CREATED)
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        a_2.g0("w", "onFragmentViewCreated")
        listener.onFragmentLifecycleEvent(f, FragmentState.VIEW_CREATED)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        a_2.g0("w", "onFragmentStarted")
        listener.onFragmentLifecycleEvent(f, FragmentState.STARTED)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        a_2.g0("w", "onFragmentResumed")
        listener.onFragmentLifecycleEvent(f, FragmentState.RESUMED)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        a_2.g0("w", "onFragmentPaused")
        listener.onFragmentLifecycleEvent(f, FragmentState.PAUSED)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        a_2.g0("w", "onFragmentStopped")
        listener.onFragmentLifecycleEvent(f, FragmentState.STOPPED)
    }

    /**
     * The outState bundle is not passed on, so the listener learns that a save happened but cannot
     * write into it.
     */
    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        a_2.g0("w", "onFragmentSaveInstanceState")
        listener.onFragmentLifecycleEvent(f, FragmentState.SAVE_INSTANCE_STATE)
    }

    /**
     * FragmentManager reports the view teardown separately and before onFragmentDestroyed, so a
     * listener sees VIEW_DESTROYED and then DESTROYED.
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        a_2.g0("w", "onFragmentViewDestroyed")
        listener.onFragmentLifecycleEvent(f, FragmentState.VIEW_DESTROYED)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        a_2.g0("w", "onFragmentDestroyed")
        listener.onFragmentLifecycleEvent(f, FragmentState.DESTROYED)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        a_2.g0("w", "onFragmentDetached")
        listener.onFragmentLifecycleEvent(f, FragmentState.DETACHED)
    }
}
