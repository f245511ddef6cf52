/*
 * Opens the feed for the URI carried by the launching intent and then closes at once. Any
 * exception from building or opening the feed is logged rather than thrown.
 */
package com.zenvitec.selberen.benefit.presentation.feed

import android.os.Bundle
import com.zenvitec.lib.BuzzLog
import androidx.appcompat.app.AppCompatActivity as j

/**
 * BenefitHubDeepLinkActivity is a launcher activity for opening Feed via deep link.
 */
internal class BenefitHubDeepLinkActivity : j() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // The Builder takes the feed config from the base config, and build throws
            // IllegalStateException when none is set. A null intent.data is passed on as the entry
            // point's deeplink.
            SelbeRenFeed.Builder().build().showDeeplink(this, intent.data)
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Failed to open feed deep link. $e")
        } finally {
            // Runs on both success and failure, so the activity never stays open.
            finish()
        }
    }

    companion object {
        private const val TAG = "BenefitHubDeepLinkActivity"
    }
}
