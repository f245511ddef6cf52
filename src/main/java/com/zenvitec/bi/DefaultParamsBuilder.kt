/*
 * Reports a constant version string and a params map holding the Android SDK level as text and the
 * device model.
 */
package com.zenvitec.bi

import android.os.Build

class DefaultParamsBuilder : ParamsBuilder {
    override val version: String
        get() = "52102"

    override fun build(): Map<String, Any> =
        buildMap {
            put("device_os", Build.VERSION.SDK_INT.toString())
            put("device_name", Build.MODEL)
        }
}
