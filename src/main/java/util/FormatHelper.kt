package util

import telsatix.PoolingContainerListener

object FormatHelper {
    /** Tells [listener] that its view is released. */
    @JvmStatic
    fun notifyRelease(listener: PoolingContainerListener) = listener.onRelease()
}
