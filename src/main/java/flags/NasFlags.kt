package flags

import android.os.Bundle

/** The SDK's feature flags; [lock] guards them, [initialized] tells whether they were set up. */
object NasFlags {
    @JvmField
    val lock = Any()

    @JvmField
    var initialized = false

    @JvmField
    val flags = Bundle()
}
