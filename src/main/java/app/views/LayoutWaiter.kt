package app.views

import com.google.android.gms.internal.ads.Xl

/**
 * Counts one laid-out view down on [completion] (step [kind]); reaching 0 runs the stored runnable
 * once and clears it.
 */
class LayoutWaiter(val completion: Xl, val kind: Int) : Runnable {
    override fun run() {
        if (--completion.a == 0) {
            completion.d?.run()
            completion.d = null
        }
    }
}
