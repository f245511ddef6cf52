/*
 * Contract for the opt-in-and-show button: button text, optional setup with a feed unit id and
 * command, and click handling.
 */
package com.zenvitec.selberen.benefit.presentation.feed.fab

import android.content.Context
import android.view.View

public abstract class OptInAndShowPopButtonHandler {
    public abstract fun getOptInAndShowPopButtonText(context: Context): String
    public open fun init(feedUnitId: String, optInAndShowPopCommand: OptInAndShowCommand) {
    }
    public abstract fun onOptInAndShowPopButtonClick(view: View)
}
