package support.security

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import androidx.annotation.RequiresApi
import java.lang.reflect.Method

/*
 * The platform calls of BiometricAuthenticator.canAuthenticate, one holder per API level as
 * androidx.biometric keeps them (its own copies are package-private).
 */

object KeyguardHelper {
    @JvmStatic
    fun getKeyguardManager(context: Context): KeyguardManager? =
        context.getSystemService(KeyguardManager::class.java)

    @JvmStatic
    fun isDeviceSecure(keyguardManager: KeyguardManager): Boolean = keyguardManager.isDeviceSecure
}

@RequiresApi(29)
object Api29Biometrics {
    @JvmStatic
    fun create(context: Context): BiometricManager? = context.getSystemService(BiometricManager::class.java)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun canAuthenticate(biometricManager: BiometricManager): Int = biometricManager.canAuthenticate()

    /** The hidden canAuthenticate(CryptoObject) of API 29, or null where it isn't there. */
    @JvmStatic
    fun getCanAuthenticateWithCryptoMethod(): Method? = try {
        BiometricManager::class.java.getMethod("canAuthenticate", BiometricPrompt.CryptoObject::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}

@RequiresApi(30)
object Api30Biometrics {
    @JvmStatic
    fun canAuthenticate(biometricManager: BiometricManager, authenticators: Int): Int =
        biometricManager.canAuthenticate(authenticators)
}

object PackageFeatureHelper {
    @JvmStatic
    fun hasFingerprint(packageManager: PackageManager): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
}

/** What the one-slot constructor of BiometricAuthenticator keeps; nothing reads it. */
class PromptState
