/*
 * Builds one biometric prompt from the Dart side's options and strings, shows it, and maps its
 * outcome to an AuthResult. MessageHandler.authenticate sets the plugin's authInProgress flag
 * before it constructs and starts this controller. AuthState clears that flag atomically as it
 * replies, so the first result answers the call and any later ones are dropped. When error dialogs
 * are enabled, errors about a missing screen lock or missing enrollment show a settings dialog
 * instead of replying at once.
 */
package app.threading;

import android.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One authentication: shows the biometric prompt on the activity and answers authenticate with its
 * outcome. strings: [reason, biometricHint, biometricNotRecognized, biometricRequiredTitle,
 * cancelButton, deviceCredentialsRequiredTitle, deviceCredentialsSetupDescription,
 * goToSettingsButton, goToSettingsDescription, signInTitle].
 */
public final class AuthController extends BiometricPrompt.AuthenticationCallback {
    public final FragmentActivity activity;
    public final AuthState authState;
    public BiometricPrompt hub;
    private final List<?> options;
    private final List<?> strings;
    private final BiometricPrompt.PromptInfo promptInfo;

    /**
     * options is read at index 1 for confirmation and index 3 for error dialogs; strings follow
     * the class comment's order, so index 9 is the title, 0 the description and 1 the subtitle.
     */
    AuthController(LocalAuthPlugin plugin, FragmentActivity activity, List<?> options, List<?> strings, boolean allowCredentials, BasicMessageChannel.Reply<Object> reply) {
        this.activity = activity;
        this.options = options;
        this.strings = strings;
        this.authState = new AuthState(plugin, reply);
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setDescription((String) strings.get(0))
                .setTitle((String) strings.get(9))
                .setSubtitle((String) strings.get(1))
                .setConfirmationRequired((Boolean) options.get(1));
        // Weak biometrics are always allowed. androidx.biometric requires a negative button text
        // unless DEVICE_CREDENTIAL is allowed, and rejects one when it is, which is why the text
        // is set only in the else branch.
        int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK;
        if (allowCredentials) {
            authenticators |= BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        } else {
            builder.setNegativeButtonText((String) strings.get(4));
        }
        this.promptInfo = builder.setAllowedAuthenticators(authenticators).build();
    }

    /**
     * Call this after construction; the prompt stays in hub until finishAuth drops it.
     */
    void start() {
        this.hub = new BiometricPrompt(activity, new MainThreadExecutor(0), this);
        this.hub.authenticate(promptInfo);
    }

    /** Drops the prompt once the result is set. */
    void finishAuth() {
        this.hub = null;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        authState.setResult(AuthResult.SUCCESS);
        finishAuth();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // options index 3 (useErrorDialogs) decides whether setup-related errors open a dialog
        // instead of replying straight away.
        boolean errorDialogs = (Boolean) options.get(3);
        switch (errorCode) {
            case BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL:
                // Returning here skips both setResult and finishAuth, so the reply stays unsent
                // and hub stays set while the dialog is showing.
                if (errorDialogs) {
                    showGoToSettingsDialog((String) strings.get(5), (String) strings.get(6));
                    return;
                }
                authState.setResult(AuthResult.ERROR_NOT_AVAILABLE);
                break;
            // Running out of space and having no enrolled biometrics both report
            // ERROR_NOT_ENROLLED, using the biometric-required title and the go-to-settings
            // description.
            case BiometricPrompt.ERROR_NO_SPACE:
            case BiometricPrompt.ERROR_NO_BIOMETRICS:
                if (errorDialogs) {
                    showGoToSettingsDialog((String) strings.get(3), (String) strings.get(8));
                    return;
                }
                authState.setResult(AuthResult.ERROR_NOT_ENROLLED);
                break;
            case BiometricPrompt.ERROR_HW_UNAVAILABLE:
            case BiometricPrompt.ERROR_HW_NOT_PRESENT:
                authState.setResult(AuthResult.ERROR_NOT_AVAILABLE);
                break;
            case BiometricPrompt.ERROR_LOCKOUT:
                authState.setResult(AuthResult.ERROR_LOCKED_OUT_TEMPORARILY);
                break;
            case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                authState.setResult(AuthResult.ERROR_LOCKED_OUT_PERMANENTLY);
                break;
            // Any other code, such as the user cancelling or pressing the negative button, becomes
            // FAILURE.
            default:
                authState.setResult(AuthResult.FAILURE);
        }
        finishAuth();
    }

    /** Asks the user to set up biometrics or a screen lock; DialogClickListener ends the auth. */
    private void showGoToSettingsDialog(String title, String description) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton((String) strings.get(7), new DialogClickListener(this, 0))
                .setNegativeButton((String) strings.get(4), new DialogClickListener(this, 1))
                .setCancelable(false)
                .show();
    }

    /** Answers authenticate once, and ends the plugin's auth in progress. */
    public static final class AuthState {
        private final LocalAuthPlugin plugin;
        private final BasicMessageChannel.Reply<Object> reply;

        AuthState(LocalAuthPlugin plugin, BasicMessageChannel.Reply<Object> reply) {
            this.plugin = plugin;
            this.reply = reply;
        }

        public void setResult(AuthResult result) {
            // compareAndSet makes the reply happen at most once: only the call that flips
            // authInProgress from true to false replies. If another path has already cleared the
            // flag, the result is dropped silently.
            if (plugin.authInProgress.compareAndSet(true, false)) {
                // The reply is a one-element list holding the AuthResult, the same shape that
                // MessageHandler uses for its early refusals.
                reply.reply(new ArrayList<>(Arrays.asList(result)));
            }
        }
    }
}
