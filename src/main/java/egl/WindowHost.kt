package egl

/** What SettingsFactory builds: a holder of the flag the factory was made with. */
class WindowHost {
    @JvmField
    var enabled: Boolean = false
}
