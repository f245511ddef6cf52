/*
 * Adds SettingsFragment for a feed unit to an activity. It checks that the point-history row is
 * hidden and that a click on the inquiry row starts an ACTION_VIEW intent whose data holds the
 * unit id. setUserProfile is called, but nothing waits for its callbacks, so the fragment is built
 * without waiting for a session.
 */
package com.zenvitec.selberen.benefit.presentation.feed.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.sdk.ZenvitecSetUserProfileListener
import com.zenvitec.selberen.benefit.presentation.feed.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Test
    fun inquiryOpensTheUnitsInquiryPageAndNaverPayRowsHideWithoutSignIn() {
        ZenvitecSdk.setUserProfile("user-1", null, 1990, object : ZenvitecSetUserProfileListener {
            override fun onSessionReady() {}
            override fun onFailure(errorType: ZenvitecSetUserProfileListener.ErrorType) {}
            override fun loggedIn() {}
            override fun loggedOut() {}
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingsFragment.newInstance().apply {
            // The unit id reaches the fragment only through its arguments.
            arguments = Bundle().apply { putString(SettingsFragment.EXTRA_UNIT_ID, "standin-feed-unit") }
        }
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.layoutPointHistory)!!.visibility)
        fragment.requireView().findViewById<View>(R.id.layoutInquiry)!!.performClick()
        // If the click started nothing, this is null and reading its action fails the test.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!.contains("standin-feed-unit"))
    }
}
