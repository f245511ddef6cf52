/*
 * Returns a Context whose night-mode bits follow ThemeSettings.themeMode, leaving every other
 * configuration field as it was.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.content.res.Configuration
import theme.ThemeSettings

fun Context.toThemedContext(): Context {
    val configuration = Configuration(resources.configuration)
    // Keeps every uiMode bit except the night bits, so exactly one night value can be OR'd back
    // in.
    val baseMask = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    // Mode 1 forces day and mode 2 forces night; any other value keeps the system's current uiMode
    // untouched.
    configuration.uiMode =
        when (ThemeSettings.themeMode) {
            1 -> baseMask or Configuration.UI_MODE_NIGHT_NO
            2 -> baseMask or Configuration.UI_MODE_NIGHT_YES
            else -> resources.configuration.uiMode
        }
    return createConfigurationContext(configuration)
}
