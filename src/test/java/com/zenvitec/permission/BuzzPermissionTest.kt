/*
 * Robolectric tests for requestNotificationPermissionIfNeeded. When POST_NOTIFICATIONS is not
 * held, the call starts PermissionActivity, which asks the system for the permission and finishes
 * once the result arrives. The returned stream emits GRANTED only at that point. When the
 * permission is already held, GRANTED comes at once and no activity is started.
 */
package com.zenvitec.permission

import android.Manifest
import android.content.pm.PackageManager
import com.zenvitec.permission.internal.PermissionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuzzPermissionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = Manifest.permission.POST_NOTIFICATIONS

    @Test
    fun notificationRequestShowsPermissionActivityAndCompletesWithTheGrant() {
        // test() subscribes immediately, so the request has started before the started activity is
        // read, and nothing is emitted until the permission result comes in.
        val result = BuzzPermission().requestNotificationPermissionIfNeeded(app).test()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(notifications), request.requestedPermissions)
        result.assertNoValues()

        // The user allows it in the system dialog.
        shadowOf(app).grantPermissions(notifications)
        // Robolectric shows no system dialog, so the answer is delivered by hand, using the
        // request code and permission array that the activity itself asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        result.assertValue(GrantStatus.GRANTED)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun heldPermissionCompletesAtOnceWithoutAScreen() {
        shadowOf(app).grantPermissions(notifications)

        BuzzPermission().requestNotificationPermissionIfNeeded(app).test().assertValue(GrantStatus.GRANTED)
        // A null result means that no activity was queued to start.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
