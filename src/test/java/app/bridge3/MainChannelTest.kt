/*
 * Exercises the main method channel the way Dart does, sending MethodCalls through the Dart
 * executor of a MainActivity that Robolectric has set up. The class setup starts one StandInServer
 * for every test and points each ServerDomain at its /benefit path. Each test starts its own
 * activity and uses the call extension, which sends a method and then polls the main looper until
 * enough replies arrive. Each reply is checked as a one-element list. Side effects are read from
 * Robolectric shadows and from the requests the server recorded.
 */
package app.bridge3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import auth.TokenManager
import app.overlay.RequestCode
import com.pridalio.android.paycologin.auth.PaycoLoginAuthWebViewActivity
import com.pridalio.android.paycologin.model.auth.UserToken
import com.quavibex.secondhandstore.MainActivity
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import io.flutter.plugin.common.MethodCall
import endpoints.EndpointConfig
import org.json.JSONObject
import paycoapi.PaycoEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** The main channel "joongna.mobile/channel" as Dart calls it (CallbackHandler kind 14). */
@RunWith(RobolectricTestRunner::class)
class MainChannelTest {
    /**
     * Runs once before any test, so every test shares one server, and all server domains resolve
     * to it before the first activity starts.
     */
    companion object {
        /**
         * Shared by all tests in the class, so request checks look for any matching request rather
         * than counting requests.
         */
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun pointSettingsAtTheStandIn() {
            server = StandInServer.start()
            ServerDomain.values().forEach { ServerUrlSettings[it] = ServerUrl(server.url() + "/benefit") }
            // The in-memory config metadata is emptied before any MainActivity is created.
            ConfigMetadataMemorySource.clear()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume; a given intent becomes the
     * launching intent that getInitialLink answers from.
     */
    private fun start(intent: Intent? = null): ActivityController<MainActivity> =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent)).setup()

    /** Calls a method and waits for its answers (a list: each reply, framed as the method codec frames it). */
    private fun ActivityController<MainActivity>.call(method: String, args: Any? = null, replies: Int = 1): List<Any?> {
        // The same list is returned, and replies that arrive after the call returns still land in
        // it; rewardLoginConsentAndLogout relies on this.
        val answers = ArrayList<Any?>()
        get().flutterEngine.dartExecutor.sendToPlatform("joongna.mobile/channel", MethodCall(method, args)) { answers.add(it) }
        // The wait is capped at ten seconds; with replies = 0 the loop never runs, so the call
        // returns after a single idle.
        val end = System.currentTimeMillis() + 10_000
        while (answers.size < replies && System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper so that replies posted there are delivered;
            // the sleep gives other threads time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle drains anything queued by the last reply; a timeout raises no error here,
        // and the caller's assertion sees a short list.
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    @Test
    fun idsAnswerFromPlayServicesTheSettingsAndTheLaunchingIntent() {
        // ANDROID_ID is set before the activity starts; getDeviceUuid answers with it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val main = start(Intent(Intent.ACTION_VIEW, Uri.parse("secondhandstore://item/3")))

        assertEquals(listOf(listOf("38400000-8cf0-11bd-b23e-10b96e40000d")), main.call("getAdvertisingId"))
        // The answers are strings, so the tracking flag comes back as "false", not as a boolean.
        assertEquals(listOf(listOf("false")), main.call("isLimitAdTrackingEnabled"))
        assertEquals(listOf(listOf("device-1")), main.call("getDeviceUuid"))
        assertEquals(listOf(listOf("secondhandstore://item/3")), main.call("getInitialLink"))
        assertEquals(listOf(listOf("naver-client-id-placeholder")), main.call("getNaverClientId"))
    }

    @Test
    fun getInitialLinkAnswersNullWhenNoLinkLaunchedTheApp() {
        // With no launching link, the reply is a list that holds null.
        assertEquals(listOf(listOf(null)), start().call("getInitialLink"))
    }

    @Test
    fun screenMethodsSetTheWindowAndAskToIgnoreBatteryOptimizations() {
        val main = start()
        val sentToDart = ArrayList<String>()
        // Records the method name of each message the platform sends back to Dart on the same
        // channel, to see what checkDozeIgnore pushes.
        main.get().flutterEngine.dartExecutor.setDartMessageHandler("joongna.mobile/channel") { message, _ -> sentToDart.add((message as MethodCall).method) }

        // setMaxBrightness overrides the window brightness to FULL, and resetBrightness returns it
        // to NONE; both answer "true".
        assertEquals(listOf(listOf("true")), main.call("setMaxBrightness"))
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, main.get().window.attributes.screenBrightness)
        assertEquals(listOf(listOf("true")), main.call("resetBrightness"))
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.get().window.attributes.screenBrightness)
        assertEquals(listOf(listOf("true")), main.call("checkDozeIgnore"))
        // checkDozeIgnore opens the battery-optimization settings for a result with request code
        // 9999 and sends sendMostRecentDozeCheckTime to Dart exactly once.
        val started = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.intent.action)
        assertEquals(9999, started.requestCode)
        assertEquals(listOf("sendMostRecentDozeCheckTime"), sentToDart)
        assertEquals(listOf(listOf("true")), main.call("closeKeyboard"))
        // The default input method is set only after closeKeyboard, so getKeyboardIds reads the
        // setting at the time of the call.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.example/.Ime")
        assertEquals(listOf(listOf("com.example/.Ime")), main.call("getKeyboardIds"))
    }

    @Test
    fun startIntentOpensTheStorePageOfAMissingAppOrAnswersNotInstalled() {
        val main = start()

        val missing = main.call("startIntent", mapOf("uri" to "intent://x#Intent;scheme=other;package=com.other.app;end", "shouldHandleNotInstallCase" to true))
        assertEquals("""{"packageName":"com.other.app","message":""}""", (missing.single() as List<*>).single())
        assertEquals(Uri.parse("market://details?id=com.other.app"), shadowOf(main.get()).nextStartedActivity.data)

        // A plain URI with the not-installed case switched off answers NotInstalled with an empty
        // package name.
        val plain = main.call("startIntent", mapOf("uri" to "other://x", "shouldHandleNotInstallCase" to false))
        assertEquals("""{"packageName":"","message":"NotInstalled"}""", (plain.single() as List<*>).single())
    }

    @Test
    fun rewardLoginConsentAndLogout() {
        val main = start()

        // A blank userSeq is refused with "false".
        assertEquals("a blank userSeq answers once", listOf(listOf("false")), main.call("selbeRenLogin", mapOf("userSeq" to "", "gender" to "M", "birthDate" to "1990")))
        // A valid login answers "true" and makes isSelbeRenLogin answer "true".
        assertEquals(listOf(listOf("true")), main.call("selbeRenLogin", mapOf("userSeq" to "42", "gender" to "F", "birthDate" to "1990")))
        assertEquals(listOf(listOf("true")), main.call("isSelbeRenLogin"))
        assertEquals(listOf(listOf("true")), main.call("selbeRenPersonalInfo"))

        // With replies = 0 the live answer list comes back at once; the feed starts for a result
        // with code 9000, and its reply waits for that result.
        val pending = main.call("startMileageAccumulate", mapOf("userSeq" to "42", "gender" to "F", "birthDate" to "1990"), replies = 0)
        val feed = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(9000, feed.requestCode)
        assertEquals(emptyList<Any?>(), pending)
        // Delivering RESULT_CANCELED back to the activity completes the pending call, which fills
        // the same list with "true".
        shadowOf(main.get()).receiveResult(feed.intent, Activity.RESULT_CANCELED, null)
        assertEquals("the feed's end answers", listOf(listOf("true")), pending)

        assertEquals(listOf(listOf("true")), main.call("selbeRenLogout"))
        assertEquals(listOf(listOf("false")), main.call("isSelbeRenLogin"))
        // The login posted a session to the /benefit base with "user_id":"42" in its JSON body.
        assertTrue(server.requests().any { it.path == "/benefit/v1/sessions" && "\"user_id\":\"42\"" in it.body })
    }

    @Test
    fun paycoLoginOpensTheSignInAndGetLoginTokenAnswersItsTokensUntilLogout() {
        val main = start()
        // loginPayco gives no reply while the sign-in page is open.
        assertEquals(emptyList<Any?>(), main.call("loginPayco", replies = 0))
        val signIn = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(PaycoLoginAuthWebViewActivity::class.java.name, signIn.intent.component!!.className)
        // The request code is RequestCode.LOGIN's code, which tells this result apart from the
        // 9000 and 9999 results above.
        assertEquals(RequestCode.LOGIN.toRequestCode(), signIn.requestCode)
        // What the sign-in page's token exchange saves (PaycoLoginTest runs that exchange).
        TokenManager.saveTokens(UserToken(JSONObject().put("id", "user-7").put("access_token", "token-7").put("expires_in", 3600)))

        // getLoginToken answers one JSON string; with expires_in 3600 saved, exp minus iat must be
        // 3600.
        val payload = JSONObject((main.call("getLoginToken").single() as List<*>).single() as String)
        assertEquals("token-7", payload.getString("token"))
        assertEquals("user-7", payload.getString("sub"))
        assertEquals(3600L, payload.getLong("exp") - payload.getLong("iat"))

        // logoutPayco sends through PaycoEnv's endpoints, so both are pointed at the server over
        // http before the call.
        PaycoEnv.endpointConfig = EndpointConfig(server.host(), server.host(), "http")
        assertEquals(listOf(listOf("{}")), main.call("logoutPayco"))
        assertTrue(server.requests().any { it.path == "/oauth2.0/logout" && "token=token-7" in it.query })
        // After logout the tokens are gone, so getLoginToken answers null.
        assertEquals(listOf(listOf(null)), main.call("getLoginToken"))
    }
}
