/*
 * Runs the Payco sign-in web view activity and the logout request against the StandInServer.
 * Before each test PaycoEnv is pointed at the server and saved tokens are cleared, and after each
 * test the endpoint config is reset. The login tests start the activity, wait for its web view,
 * and then hand the callback URL straight to its WebViewClient. The logout test builds the same
 * request the channel's logoutPayco sends and runs it through HttpClient. Work that finishes on
 * other threads is awaited with waitFor.
 */
package com.pridalio.android.paycologin.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.common.ResponseParser
import app.http.HttpClient
import app.overlay.AuthType
import app.overlay.LogoutCallback
import app.overlay.ResultCode
import app.request.HttpRequest
import android.preference.PreferenceManager
import android.util.Base64
import auth.TokenManager
import com.pridalio.android.paycologin.model.auth.UserToken
import com.quavibex.secondhandstore.api.model.TokenInfo
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import endpoints.EndpointConfig
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import logout.LogoutResultCallback
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paycoapi.PaycoEnv
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PaycoLoginTest {
    /**
     * JUnit creates one instance per test, so every test gets its own server.
     */
    private val server = StandInServer.start()

    @Before
    fun pointAtStandIn() {
        // Both PaycoEnv endpoints take the server host over plain http.
        PaycoEnv.endpointConfig = EndpointConfig(server.host(), server.host(), "http")
        // Clears saved tokens, so the token assertions see only what this test saves.
        TokenManager.clearTokens()
    }

    @After
    fun reset() {
        // PaycoEnv's config is static, so it is nulled to keep this server's address out of later
        // tests.
        PaycoEnv.endpointConfig = null
    }

    @Test
    fun codeFromTheCallbackIsExchangedForStoredTokens() {
        val activity = startLogin()
        val webView = activity.webView
        // The first page the web view loaded must be the authorize URL on the server's host, with
        // the client id in its query.
        val authorize = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("/oauth2.0/authorize", authorize.path)
        assertEquals(server.host(), authorize.authority)
        assertEquals("payco-client-id-placeholder", authorize.getQueryParameter("client_id"))

        // Robolectric's web view loads no pages, so the callback is fed straight to the client;
        // the returned true shows the app took that URL over.
        val overridden = shadowOf(webView).webViewClient
            .shouldOverrideUrlLoading(webView, "https://payco/oauth2.0/appCallback?code=abc&serviceExtra=x")
        // Waits up to five seconds for the code exchange to end the activity.
        waitFor { activity.isFinishing }

        assertTrue(overridden)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("x", shadowOf(activity).resultIntent.getStringExtra("serviceExtra"))
        assertEquals("standin-access-token", TokenManager.accessToken)
        // Kept as a TokenInfo under TOKEN_INFO, where the channel's getLoginToken reads it.
        val saved = ObjectInputStream(ByteArrayInputStream(Base64.decode(tokenInfoPref(), 0))).readObject() as TokenInfo
        assertEquals("standin-access-token", JSONObject(saved.toPayload()).getString("token"))
        // The last token request must carry the callback's code and the authorization_code grant;
        // its query serves as the failure message.
        val token = server.requests().last { it.path == "/oauth2.0/token" }
        assertTrue(token.query, token.query.contains("code=abc") && token.query.contains("grant_type=authorization_code"))
    }

    @Test
    fun callbackWithoutCodeFinishesWithLoginFail() {
        val activity = startLogin()
        val before = server.requests().size

        shadowOf(activity.webView).webViewClient
            .shouldOverrideUrlLoading(activity.webView, "https://payco/oauth2.0/appCallback?error=access_denied")

        // A callback with no code finishes the activity synchronously, so no waitFor is needed
        // here.
        assertTrue(activity.isFinishing)
        assertEquals(ResultCode.LOGIN_FAIL.toResultCode(), shadowOf(activity).resultCode)
        // An unchanged request count shows that no token exchange was attempted.
        assertEquals(before, server.requests().size)
        assertNull(TokenManager.accessToken)
    }

    @Test
    fun logoutThroughTheApiClearsTheTokens() {
        TokenManager.saveTokens(UserToken(JSONObject().put("access_token", "standin-access-token")))
        // LogoutResultCallback takes its payload in a Ref.ObjectRef; starting from an empty
        // JSONObject, the reply is "{}".
        val payload = Ref.ObjectRef<JSONObject>().apply { element = JSONObject() }
        var reply: Any? = null
        // Both success and error set reply, so waitFor ends on either; an error shows up as "error
        // <code>".
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(code: String?, message: String?, details: Any?) { reply = "error $code" }
            override fun notImplemented() {}
        }
        // As the channel's logoutPayco builds it (CallbackHandler.kt, "logoutPayco").
        val request = HttpRequest("POST")
        request.url = PaycoEnv.joinPath("oauth2.0", "logout")
        request.addParameter("client_id", PaycoEnv.getSettingsId())
        request.addParameter("token", TokenManager.accessToken)
        val callback = LogoutCallback(TokenManager.getInstance(), LogoutResultCallback(payload, result))
        // The answer goes through LogoutCallback; the test expects it to clear both the in-memory
        // token and the TOKEN_INFO preference.
        HttpClient(PaycoEnv.getSecondaryBaseUrl()).executeAsync(request.build(), ResponseParser(0), callback)
        waitFor { reply != null }

        assertEquals("{}", reply)
        assertNull(TokenManager.accessToken)
        assertNull(tokenInfoPref())
        assertTrue(server.requests().any { it.path == "/oauth2.0/logout" && it.query.contains("token=standin-access-token") })
    }

    /**
     * Null when no token info is saved.
     */
    private fun tokenInfoPref() =
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("TOKEN_INFO", null)

    private fun startLogin(): PaycoLoginAuthWebViewActivity {
        // AuthType.LOGIN in the extras puts the activity into its login flow.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaycoLoginAuthWebViewActivity::class.java)
            .putExtra("authActionType", AuthType.LOGIN)
        val activity = Robolectric.buildActivity(PaycoLoginAuthWebViewActivity::class.java, intent).setup().get()
        // The first start asks the stand-in whether the client is a third party, then opens the page.
        waitFor { activity.webView != null }
        return activity
    }

    /**
     * Polls for up to five seconds, idling the main looper between checks so that posted callbacks
     * run. On timeout it just returns, and the caller's next assertion fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
