package app.adcore

/** The ad adapter classes registered with the SDK, which signals are collected from. */
object AdapterRegistry {
    @JvmField
    var adapterClasses: Set<Class<*>> = emptySet()
}
