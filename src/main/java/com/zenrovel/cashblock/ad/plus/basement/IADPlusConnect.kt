package com.zenrovel.cashblock.ad.plus.basement

/**
 * What each AD+ mediation module's Connector offers the mediation layer: its network and the
 * native layout it binds for a slot size (null: no native slot of that size).
 */
internal interface IADPlusConnect {
    val mediation: Mediation

    fun requestNativeViewBinder(size: Size): ADPlusNativeViewBinder?

    enum class Mediation { NAM }

    enum class Size { DYNAMIC, W320XH100 }
}
