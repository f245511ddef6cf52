/*
 * Robolectric test of SelbeRenActivity, run with a user profile set on ZenvitecSdk. The screen
 * hosts a BenefitHubFragment in R.id.content. Its inquiry button starts a view intent whose URL
 * contains the buzz_ad_unit_id string. Its back button finishes the activity with result code
 * 9000.
 */
package com.quavibex.secondhandstore.mileage

import android.content.Intent
import com.quavibex.secondhandstore.R
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mileage screen that the main channel's startMileageAccumulate opens (request 9000). */
@RunWith(RobolectricTestRunner::class)
class SelbeRenActivityTest {
    @Test
    fun showsTheFeedAndInquiryThenBackFinishesWithTheResultMainActivityWaitsFor() {
        // The profile is set before the activity is built. Its listener ignores every callback, so
        // the test never waits on the session.
        ZenvitecSdk.setUserProfile("user-1", null, 1990, object : ZenvitecSetUserProfileListener {
            override fun onSessionReady() {}
            override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {}
            override fun loggedIn() {}
            override fun loggedOut() {}
        })
        val controller = Robolectric.buildActivity(SelbeRenActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is BenefitHubFragment)

        activity.findViewById<android.view.View>(R.id.ivSelbeRenInquiry)!!.performClick()
        // nextStartedActivity takes the next intent the activity started, which here is the one
        // from the inquiry click.
        val inquiry = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, inquiry.action)
        assertTrue(inquiry.dataString!!.contains(activity.getString(R.string.buzz_ad_unit_id)))

        activity.findViewById<android.view.View>(R.id.ivSelbeRenBack)!!.performClick()
        assertTrue(activity.isFinishing)
        // The result code is read after destroy, once the finishing activity has gone through its
        // teardown.
        controller.destroy()
        assertEquals(9000, shadowOf(activity).resultCode)
    }
}
