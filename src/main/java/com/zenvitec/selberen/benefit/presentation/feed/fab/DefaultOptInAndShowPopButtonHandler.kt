/*
 * Supplies the default text and click behavior for the opt-in-and-show button. init stores the
 * feed unit id and command, and each click runs that command with the clicked view's context and
 * the stored id.
 */
package com.zenvitec.selberen.benefit.presentation.feed.fab

import android.content.Context
import android.view.View

import com.zenvitec.selberen.benefit.presentation.feed.R

internal open class DefaultOptInAndShowPopButtonHandler : OptInAndShowPopButtonHandler() {
    /**
     * Both lateinit fields are set only by init, so a click before init throws.
     */
    private lateinit var feedUnitId: String
    private lateinit var optInAndShowPopCommand: OptInAndShowCommand

    override fun getOptInAndShowPopButtonText(context: Context): String {
        return context.resources.getString(R.string.zenvitec_feed_pop_opt_in_pop_button_text)
    }

    override fun init(feedUnitId: String, optInAndShowPopCommand: OptInAndShowCommand) {
        this.feedUnitId = feedUnitId
        this.optInAndShowPopCommand = optInAndShowPopCommand
    }

    override fun onOptInAndShowPopButtonClick(view: View) {
        val context = view.context
        optInAndShowPopCommand.execute(context, feedUnitId)
    }
}
