/*
 * Supplies the native view binder for the NAM mediation: sizes DYNAMIC and W320XH100 both get a
 * binder that inflates the same dynamic layout with its container id, and every other size gets
 * null.
 */
package com.zenrovel.cashblock.ad.plus.nam

import com.zenrovel.cashblock.ad.plus.basement.ADPlusNativeViewBinder
import com.zenrovel.cashblock.ad.plus.basement.IADPlusConnect
import com.zenrovel.cashblock.ad.plus.basement.viewbinder.NamNativeViewBinder

internal class Connector : IADPlusConnect {
    private val sourceName = "Connector#ADPLUS#Mediation#NAM"
    override val mediation: IADPlusConnect.Mediation = IADPlusConnect.Mediation.NAM

    override fun requestNativeViewBinder(size: IADPlusConnect.Size): ADPlusNativeViewBinder? {
        if (size == IADPlusConnect.Size.DYNAMIC || size == IADPlusConnect.Size.W320XH100) {
            return ADPlusNativeViewBinder.Builder()
                .setNamNativeViewBinder(
                    NamNativeViewBinder.Builder(
                        R.layout.acb_ad_plus_layout_native_nam_dynamic,
                        R.id.ad_plus_native_view_nam_container
                    ).build()
                )
                .build()
        }
        // Null tells the caller that this mediation has no layout for the requested size.
        return null
    }
}
