/*
 * Opens a URL in whichever app handles ACTION_VIEW for it, starting from the given context.
 */
package com.zenvitec.selberen.browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a page in the device's browser. */
class SelbeRenBrowser private constructor(private val context: Context) {
    fun open(url: String) {
        // NEW_TASK lets a non-activity context start the activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * Builds a new wrapper on every call, with nothing cached.
         */
        @JvmStatic
        fun getInstance(context: Context) = SelbeRenBrowser(context)
    }
}
