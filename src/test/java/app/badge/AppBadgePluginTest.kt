/*
 * Drives the badge plugin the way Dart would, through the Flutter engine's Dart executor. It sends
 * updateBadge and then isSupported on one channel and collects the replies in arrival order. It
 * then checks that the count went out as one launcher broadcast that names MainActivity.
 */
package app.badge

import com.quavibex.secondhandstore.MainActivity
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppBadgePluginTest {

    @Test
    fun updateBadgeSendsTheCountToTheLauncherAndIsSupportedAnswers() {
        val messenger = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
        val replies = ArrayList<Any?>()
        messenger.sendToPlatform("app_badge_plus", MethodCall("updateBadge", mapOf("count" to 3))) { replies.add(it) }
        messenger.sendToPlatform("app_badge_plus", MethodCall("isSupported", null)) { replies.add(it) }

        // updateBadge answers a null result and isSupported answers false, each framed as a
        // one-element list.
        assertEquals(listOf(listOf(null), listOf(false)), replies)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single()
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", sent.action)
        assertEquals(3, sent.getIntExtra("badge_count", -1))
        assertEquals(MainActivity::class.java.name, sent.getStringExtra("badge_count_class_name"))
    }
}
