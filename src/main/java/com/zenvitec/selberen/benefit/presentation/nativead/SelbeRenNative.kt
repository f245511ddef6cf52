package com.zenvitec.selberen.benefit.presentation.nativead

/** The native ads of one unit (the app's views make one per unit; NativeAdLoader loads them). */
class SelbeRenNative(val unitId: String)
