package registry

import ads.hub.Handle

/** Takes the handle to keep (null clears it). */
interface HandleReceiver {
    fun setHandle(handle: Handle?)
}
