package adrequest

import android.os.Bundle

/** An ad request's parameters: the test devices and each adapter's extras, keyed by its class name. */
class AdRequestParams {
    @JvmField
    val testDevices = HashSet<String>()

    @JvmField
    val networkExtras = Bundle()
}
