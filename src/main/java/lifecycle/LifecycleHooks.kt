package lifecycle

/** Start/stop and open/close steps, as the hub app/dispatch3/MediaUtils hears them (it does nothing with them). */
interface LifecycleHooks {
    fun onStarted()
    fun onStopped()
    fun onOpened()
    fun onClosed()
    fun onCleared()
}
