package app.util

import android.content.Context

/** Opens an ad's click URLs. */
interface ClickHandler {
    /** Opens the first of [urls] that an app can start; true if one started. */
    fun Context.openUrls(vararg urls: String): Boolean

    /** Handles a click on an ad that leads to [url]: true if it was opened. */
    fun handleClick(context: Context, url: String): Boolean = context.openUrls(url)
}
