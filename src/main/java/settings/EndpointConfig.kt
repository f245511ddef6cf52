package settings

/**
 * The SDK start settings GfpInitializer reads. [initializeOnCreate]: whether creating the
 * initializer also runs the SDK's init (on by default; the start command and tests may change it).
 */
object EndpointConfig {
    class Setting(@Volatile var value: Any?)

    val initializeOnCreate = Setting(true)
}
