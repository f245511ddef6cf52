package Ke

import android.os.Bundle
import com.google.android.gms.dynamic.LifecycleDelegate
import java.util.LinkedList

/**
 * A lifecycle helper that waits for its delegate (Play services' DeferredLifecycleHelper keeps
 * these fields private): the delegate [a] once created, the saved state [b] until then, and the
 * lifecycle steps [c] waiting to be run on it.
 */
class l_2 {
    @JvmField var a: LifecycleDelegate? = null
    @JvmField var b: Bundle? = null
    @JvmField val c = LinkedList<k6.e_2>()
}
