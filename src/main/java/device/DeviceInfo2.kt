package device

/** What a device-info loader is built from: its [config] and the [pool] it keeps objects in. */
class DeviceInfo2(@JvmField val config: Any?, @JvmField val pool: Any?)
