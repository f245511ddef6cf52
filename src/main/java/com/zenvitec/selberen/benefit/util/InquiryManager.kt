/*
 * Opens a unit's inquiry page in an external viewer. The URL is built from the app id and user
 * profile of the shared SDK instance.
 */
package com.zenvitec.selberen.benefit.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.presentation.InquiryUrlBuilder

internal class InquiryManager {

    companion object {

        private val TAG = "InquiryManager"

        @SuppressLint("AndroidLogIssue")
        @JvmStatic
        fun showInquiryPage(context: Context, unitId: String) {
            val appId = SelbeRenBenefitBase.getInstance().core.appId
            val userProfile = SelbeRenBenefitBase.getInstance().core.userProfile
            // When this returns null, nothing is launched and only an error is logged.
            val uri = InquiryUrlBuilder.buildPageUrl(context, unitId, appId, userProfile)

            if (uri != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Required because the passed context may not be an Activity, and starting an
                // activity from such a context needs a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } else {
                Log.e(TAG, "User Profile must be set before using Inquiry Page")
            }
        }
    }
}
