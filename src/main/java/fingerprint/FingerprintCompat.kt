package fingerprint

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager

/** The fingerprint manager calls of BiometricAuthenticator (androidx.core keeps its copy private). */
@Suppress("DEPRECATION")
object FingerprintCompat {
    /** Null without the fingerprint feature. */
    @JvmStatic
    fun getManager(context: Context): FingerprintManager? =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            context.getSystemService(FingerprintManager::class.java)
        } else {
            null
        }

    @JvmStatic
    fun isHardwareDetected(manager: FingerprintManager): Boolean = manager.isHardwareDetected

    @JvmStatic
    fun hasEnrolledFingerprints(manager: FingerprintManager): Boolean = manager.hasEnrolledFingerprints()
}
