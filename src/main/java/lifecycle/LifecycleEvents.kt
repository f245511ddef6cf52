package lifecycle

/** A view's lifecycle as the hub app/dispatch3/SharedHandler hears it (its kinds do nothing with it). */
interface LifecycleEvents {
    fun onShown()
    fun onHidden()
    fun onPaused()
    fun onResumed()
    fun onDisposed()
}
