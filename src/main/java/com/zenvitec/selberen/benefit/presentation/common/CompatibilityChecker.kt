package com.zenvitec.selberen.benefit.presentation.common

import android.os.Build

/** What the device can show: video ads need Android 5 (Lollipop) or later. */
class CompatibilityChecker {
    fun isVideoAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
