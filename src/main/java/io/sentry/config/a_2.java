package io.sentry.config;

import android.app.ProgressDialog;

/**
 * The Payco sign-in's loading dialog: the one shown (c), whether it is shown (b), and its dismissal (X);
 * the ad SDK's log calls; and the biometric check's crypto object (e, i0).
 */
public final class a_2 {
    public static boolean b;
    public static ProgressDialog c;

    private a_2() {
    }

    /** The ad SDK's log, in its several spellings: debug (m, log), info (g0), warning (h0), error (P). */
    public static void m(String tag, String message, Object... args) {
        android.util.Log.d(tag, format(message, args));
    }

    public static void log(String tag, String message, Object... args) {
        m(tag, message, args);
    }

    public static void g0(String tag, String message, Object... args) {
        android.util.Log.i(tag, format(message, args));
    }

    public static void h0(String tag, String message, Object... args) {
        android.util.Log.w(tag, format(message, args));
    }

    public static void P(String tag, String message, Object... args) {
        android.util.Log.e(tag, format(message, args));
    }

    /** Logs at the given level (an android.util.Log priority, or a level whose name says it). */
    public static void a0(Object level, String tag, String message, Object... args) {
        int priority = level instanceof Integer ? (Integer) level : android.util.Log.INFO;
        android.util.Log.println(priority, tag, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }

    /** Dismisses the loading dialog if one is shown. */
    public static void X() {
        try {
            if (c != null && c.isShowing()) {
                c.dismiss();
            }
        } catch (Exception ignored) {
            // The dialog's window may already be gone with its activity.
        }
        c = null;
        b = false;
    }

    /**
     * A crypto object on a throwaway AES key of the Android key store, for asking whether biometrics
     * can back crypto; null when the key store can't make one.
     */
    public static androidx.biometric.BiometricPrompt.CryptoObject e() {
        try {
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            javax.crypto.KeyGenerator keyGenerator = javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(new android.security.keystore.KeyGenParameterSpec.Builder("androidxBiometric",
                    android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build());
            keyGenerator.generateKey();
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, (javax.crypto.SecretKey) keyStore.getKey("androidxBiometric", null));
            return new androidx.biometric.BiometricPrompt.CryptoObject(cipher);
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            android.util.Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e);
            return null;
        }
    }

    /** The platform's crypto object for the one given (its cipher, signature or MAC), or null. */
    public static android.hardware.biometrics.BiometricPrompt.CryptoObject i0(androidx.biometric.BiometricPrompt.CryptoObject crypto) {
        if (crypto == null) {
            return null;
        } else if (crypto.getCipher() != null) {
            return new android.hardware.biometrics.BiometricPrompt.CryptoObject(crypto.getCipher());
        } else if (crypto.getSignature() != null) {
            return new android.hardware.biometrics.BiometricPrompt.CryptoObject(crypto.getSignature());
        } else if (crypto.getMac() != null) {
            return new android.hardware.biometrics.BiometricPrompt.CryptoObject(crypto.getMac());
        }
        return null;
    }
}
