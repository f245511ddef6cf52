/*
 * Answers the local auth API's messages. Each handler runs one method, chosen by kind, wraps the
 * result in a list and replies at once. The exception is authenticate, whose reply is handed to an
 * AuthController and sent only when the prompt ends. Capability checks query the plugin's
 * promptHelper and keyguardManager. Before anything is shown, authenticate refuses with a single
 * AuthResult if an auth is already running, no usable FragmentActivity exists, or the device is
 * unsupported.
 */
package app.threading;

import android.app.Activity;
import android.os.Build;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.FragmentActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local auth API's handlers; kind picks the method: 0 isDeviceSupported, 1
 * deviceCanSupportBiometrics, 2 stopAuthentication, 3 getEnrolledBiometrics, 4 authenticate. A
 * reply is a one-element list, or [class, message, stack trace] when the method throws.
 */
public final class MessageHandler implements BasicMessageChannel.MessageHandler<Object> {
    public final LocalAuthPlugin plugin;
    public final int kind;

    public MessageHandler(LocalAuthPlugin localAuthPlugin, int i) {
        this.plugin = localAuthPlugin;
        this.kind = i;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            switch (this.kind) {
                case 0:
                    wrapped.add(isDeviceSupported());
                    break;
                case 1:
                    // Any answer other than no-hardware counts as capable, so a device with
                    // hardware but nothing enrolled still reports true; a null helper reports
                    // false.
                    wrapped.add(plugin.promptHelper != null && plugin.promptHelper.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE);
                    break;
                case 2:
                    wrapped.add(plugin.cancelAuthentication());
                    break;
                case 3:
                    ArrayList<AuthStrength> biometrics = new ArrayList<>();
                    // Each strength is checked on its own, so a device passing both checks lists
                    // WEAK then STRONG, and an empty list means neither passed.
                    if (plugin.promptHelper.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                        biometrics.add(AuthStrength.WEAK);
                    }
                    if (plugin.promptHelper.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                        biometrics.add(AuthStrength.STRONG);
                    }
                    wrapped.add(biometrics);
                    break;
                default:
                    // The answer comes when the authentication ends.
                    authenticate((List<?>) message, reply);
                    return;
            }
        } catch (Throwable t) {
            // Catching Throwable replaces any partial result with the error triple, so a method
            // that throws still gets a reply.
            wrapped = new ArrayList<>(Arrays.asList(t.getClass().getSimpleName(), t.toString(), "Cause: " + t.getCause() + ", Stacktrace: " + android.util.Log.getStackTraceString(t)));
        }
        reply.reply(wrapped);
    }

    private boolean isDeviceSupported() {
        // Supported means either a secure lock screen or weak biometrics ready to use; one of them
        // is enough.
        boolean secure = plugin.keyguardManager != null && plugin.keyguardManager.isDeviceSecure();
        return secure || (plugin.promptHelper != null && plugin.promptHelper.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS);
    }

    /** args: [options [biometricOnly, sensitiveTransaction, sticky, useErrorDialogs], strings]. */
    private void authenticate(List<?> args, BasicMessageChannel.Reply<Object> reply) {
        Activity activity = plugin.activity;
        AuthResult refused = null;
        // The checks run in this order, so the first failure is the reason reported; for example,
        // an auth in progress is reported ahead of a missing activity.
        if (plugin.authInProgress.get()) {
            refused = AuthResult.ERROR_ALREADY_IN_PROGRESS;
        } else if (activity == null || activity.isFinishing()) {
            refused = AuthResult.ERROR_NO_ACTIVITY;
        } else if (!(activity instanceof FragmentActivity)) {
            refused = AuthResult.ERROR_NOT_FRAGMENT_ACTIVITY;
        } else if (!isDeviceSupported()) {
            refused = AuthResult.ERROR_NOT_AVAILABLE;
        }
        if (refused != null) {
            reply.reply(new ArrayList<>(Arrays.asList(refused)));
            return;
        }
        // The flag is set before the controller exists, so a second authenticate arriving in the
        // meantime is refused; AuthState clears the flag when it replies.
        plugin.authInProgress.set(true);
        List<?> options = (List<?>) args.get(0);
        // Credentials are allowed only when biometricOnly is false and a credential is set up.
        // Below API 30 this is judged by the keyguard's secure state; from API 30 on, by
        // canAuthenticate with DEVICE_CREDENTIAL.
        boolean allowCredentials = !((Boolean) options.get(0)) && (Build.VERSION.SDK_INT < 30
                ? plugin.keyguardManager != null && plugin.keyguardManager.isDeviceSecure()
                : plugin.promptHelper.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS);
        // The controller is kept in the plugin's channel field and then started, which shows the
        // prompt.
        plugin.channel = new AuthController(plugin, (FragmentActivity) activity, options, (List<?>) args.get(1), allowCredentials, reply);
        plugin.channel.start();
    }
}
