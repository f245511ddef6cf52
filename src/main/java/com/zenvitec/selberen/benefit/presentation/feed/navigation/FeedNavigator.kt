/*
 * Opens pages for the feed screens: a fixed point-history web page through an ACTION_VIEW intent,
 * and the inquiry page through InquiryManager.
 */
package com.zenvitec.selberen.benefit.presentation.feed.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zenvitec.selberen.benefit.util.InquiryManager
import com.zenvitec.selberen.browser.R
import com.zenvitec.lib.BuzzLog

class FeedNavigator {
    private val tag = "FeedNavigator"

    fun openNaverpayPointHistoryPage(context: Context) {
        val url = "https://m.pay.naver.com/o/point?tabMenu=POINT_TOTAL"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e(tag, "openNaverpayPointHistoryPage", e)
            Toast.makeText(context, context.getString(R.string.bz_browser_error_browser), Toast.LENGTH_SHORT).show()
        }
    }

    fun showInquiryPage(context: Context, unitId: String) {
        InquiryManager.showInquiryPage(context, unitId)
    }
}
