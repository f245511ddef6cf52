package loader

import app.parcel.LoaderConfig
import callback.ObjectPool

/** Loads the device info with [config], keeping what it makes in [pool]. */
class DeviceInfoLoader(@JvmField val config: LoaderConfig, @JvmField val pool: ObjectPool)
