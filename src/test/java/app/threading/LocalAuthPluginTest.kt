/*
 * Checks the five local_auth pigeon channels on MainActivity's engine against a Robolectric
 * biometric manager that reports a usable strong authenticator. The three queries, authenticate
 * and stopAuthentication are sent in order, and every reply goes into one list that is compared at
 * the end.
 */
package app.threading

import android.hardware.biometrics.BiometricManager
import com.quavibex.secondhandstore.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class LocalAuthPluginTest {

    @Test
    fun theFiveChannelsAnswerWithTheBiometricHardware() {
        // A strong fingerprint sensor with a print enrolled.
        val biometrics: ShadowBiometricManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
        // The shadow is configured before the activity is built, so the plugin sees these values
        // from its first call; getEnrolledBiometrics then reports both WEAK and STRONG.
        biometrics.setCanAuthenticate(true)
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        val messenger = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine.dartExecutor
        val api = "dev.flutter.pigeon.local_auth_android.LocalAuthApi."
        val replies = ArrayList<Any?>()
        // The three queries take no arguments, and each answers a one-element list.
        for (method in listOf("isDeviceSupported", "deviceCanSupportBiometrics", "getEnrolledBiometrics")) {
            messenger.sendToPlatform(api + method, null) { replies.add(it) }
        }
        // authenticate takes two positional arguments: a list of four boolean options and a list
        // of ten UI strings.
        val options = listOf(false, false, false, true)
        val strings = listOf("reason", "hint", "not recognized", "required", "Cancel", "credentials", "set up", "Settings", "go to settings", "Sign in")
        messenger.sendToPlatform(api + "authenticate", listOf(options, strings)) { replies.add(it) }
        messenger.sendToPlatform(api + "stopAuthentication", null) { replies.add(it) }

        // MainActivity is a FlutterActivity, not a FragmentActivity, so no prompt can be shown on it.
        assertEquals(listOf(listOf(true), listOf(true), listOf(listOf(AuthStrength.WEAK, AuthStrength.STRONG)),
            listOf(AuthResult.ERROR_NOT_FRAGMENT_ACTIVITY), listOf(true)), replies)
    }
}
