/*
 * Holds the SDK deep-link scheme, host and prefix.
 */
package com.zenvitec.selberen.benefit.util

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase

internal object ZenvitecSdkDeeplink {

    const val scheme = "buzzvilsdk"
    val host: String
        get() = SelbeRenBenefitBase.getInstance().core.applicationContext.packageName
    /**
     * Fixed when the object initialises, so host is read only at that point.
     */
    val prefix = "$scheme://$host"
}
