package com.zenvitec.selberen.benefit.presentation

import android.content.Context
import android.os.Build
import com.zenvitec.bi.ParamsBuilder

/** The reward SDK's fields of each BI request: its version, the device and the app's package. */
class BIParamsBuilder(private val context: Context) : ParamsBuilder {
    override val version: String
        get() = "51006"

    override fun build(): Map<String, Any> =
        mapOf(
            "device_os" to Build.VERSION.SDK_INT.toString(),
            "device_name" to Build.MODEL,
            "package_name" to context.packageName,
        )
}
