/*
 * Flutter plugin that exposes local authentication to Dart through five Pigeon message channels.
 * Attaching to the engine registers one MessageHandler per channel, each tagged with an index from
 * 0 to 4, and detaching registers null handlers to clear them. Activity attach and reattach store
 * the activity, a BiometricManager and the KeyguardManager, add the activity result listener and
 * take the Lifecycle from the binding. cancelAuthentication stops a prompt held by the current
 * AuthController and resets the in-progress flag.
 */
package app.threading;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import ads.gmsbridge.ActivityListener;
import androidx.biometric.BiometricPrompt;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricFragment;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.BasicMessageChannel;

import B.HashCombiner;

public class LocalAuthPlugin implements FlutterPlugin, ActivityAware {

    /**
     * Marks an authentication as running. cancelAuthentication cancels the controller only while
     * this is set, and clears it on every path that does not throw.
     */
    public final AtomicBoolean authInProgress = new AtomicBoolean(false);
    public final ActivityListener activityListener = new ActivityListener(this);
    public Activity activity;
    public Lifecycle lifecycle;
    /**
     * Controller of the current authentication; cancelAuthentication sets it to null after
     * handling its prompt.
     */
    public AuthController channel;
    /**
     * This field and promptHelper are set only when an attach finds a non-null activity, and the
     * detach callbacks leave both in place.
     */
    public KeyguardManager keyguardManager;
    public BiometricManager promptHelper;

    /**
     * Binds or unbinds all five handlers: a null plugin gives each channel a null handler, which
     * removes it. The indexes run 0 isDeviceSupported, 1 deviceCanSupportBiometrics, 2
     * stopAuthentication, 3 getEnrolledBiometrics, 4 authenticate.
     */
    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, LocalAuthPlugin localAuthPlugin) {
        BasicMessageChannel of = new BasicMessageChannel(binaryMessenger, HashCombiner.channelName("dev.flutter.pigeon.local_auth_android.LocalAuthApi.isDeviceSupported", ""), MessageCodec.STANDARD, null);
        MessageHandler messageHandler = null;
        MessageHandler messageHandler2 = localAuthPlugin != null ? new MessageHandler(localAuthPlugin, 0) : null;
        if (messageHandler2 != null) {
            of.setMessageHandler(messageHandler2);
        } else {
            of.setMessageHandler(null);
        }
        BasicMessageChannel of2 = new BasicMessageChannel(binaryMessenger, HashCombiner.channelName("dev.flutter.pigeon.local_auth_android.LocalAuthApi.deviceCanSupportBiometrics", ""), MessageCodec.STANDARD, null);
        MessageHandler messageHandler3 = localAuthPlugin != null ? new MessageHandler(localAuthPlugin, 1) : null;
        if (messageHandler3 != null) {
            of2.setMessageHandler(messageHandler3);
        } else {
            of2.setMessageHandler(null);
        }
        BasicMessageChannel of3 = new BasicMessageChannel(binaryMessenger, HashCombiner.channelName("dev.flutter.pigeon.local_auth_android.LocalAuthApi.stopAuthentication", ""), MessageCodec.STANDARD, null);
        MessageHandler messageHandler4 = localAuthPlugin != null ? new MessageHandler(localAuthPlugin, 2) : null;
        if (messageHandler4 != null) {
            of3.setMessageHandler(messageHandler4);
        } else {
            of3.setMessageHandler(null);
        }
        BasicMessageChannel of4 = new BasicMessageChannel(binaryMessenger, HashCombiner.channelName("dev.flutter.pigeon.local_auth_android.LocalAuthApi.getEnrolledBiometrics", ""), MessageCodec.STANDARD, null);
        MessageHandler messageHandler5 = localAuthPlugin != null ? new MessageHandler(localAuthPlugin, 3) : null;
        if (messageHandler5 != null) {
            of4.setMessageHandler(messageHandler5);
        } else {
            of4.setMessageHandler(null);
        }
        BasicMessageChannel of5 = new BasicMessageChannel(binaryMessenger, HashCombiner.channelName("dev.flutter.pigeon.local_auth_android.LocalAuthApi.authenticate", ""), MessageCodec.STANDARD, null);
        // messageHandler starts as null and is assigned only here, so a null plugin leaves it null
        // and the authenticate channel is cleared.
        if (localAuthPlugin != null) {
            messageHandler = new MessageHandler(localAuthPlugin, 4);
        }
        if (messageHandler != null) {
            of5.setMessageHandler(messageHandler);
        } else {
            of5.setMessageHandler(null);
        }
    }

    /**
     * Returns TRUE unless an exception is thrown; in that case it returns FALSE and leaves
     * authInProgress as it was.
     */
    public final Boolean cancelAuthentication() {
        try {
            AuthController authController = this.channel;
            AtomicBoolean atomicBoolean = this.authInProgress;
            // A controller on its own is not enough: nothing is cancelled unless authInProgress is
            // also set, but the flag is still reset below.
            if (authController != null && atomicBoolean.get()) {
                AuthController authController2 = this.channel;
                BiometricPrompt adCallbackHub = authController2.hub;
                if (adCallbackHub != null) {
                    FragmentManager fragmentManager = authController2.activity.getSupportFragmentManager();
                    if (fragmentManager == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                    } else {
                        // The prompt is cancelled only while its BiometricFragment is still in the
                        // activity's fragment manager; otherwise the error is logged and nothing
                        // is cancelled.
                        BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                        if (biometricFragment != null) {
                            adCallbackHub.cancelAuthentication();
                        } else {
                            Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                        }
                    }
                    // Cleared whether or not the cancel went through, so a later call never
                    // reaches the old prompt.
                    authController2.hub = null;
                }
                // Dropped even when the controller held no prompt.
                this.channel = null;
            }
            atomicBoolean.set(false);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        ActivityPluginBinding activityBinding = binding;
        // The listener is added before the activity null check, so it is registered even when
        // getActivity returns null.
        activityBinding.addActivityResultListener(this.activityListener);
        Activity activity = activityBinding.getActivity();
        if (activity != null) {
            this.activity = activity;
            // The KeyguardManager is fetched from the activity's base context, whatever the
            // variable name suggests.
            Context applicationContext = activity.getBaseContext();
            this.promptHelper = BiometricManager.from(activity);
            this.keyguardManager = (KeyguardManager) applicationContext.getSystemService("keyguard");
        }
        // The cast expects the binding's lifecycle object to be a HiddenLifecycleReference; any
        // other type makes it throw ClassCastException.
        this.lifecycle = ((HiddenLifecycleReference) activityBinding.getLifecycle()).getLifecycle();
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        setUpMessageHandlers(binding.getBinaryMessenger(), this);
    }

    @Override
    public final void onDetachedFromActivity() {
        // Only activity and lifecycle are dropped; the managers, controller and flag stay until
        // the next attach replaces the managers.
        this.lifecycle = null;
        this.activity = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        this.lifecycle = null;
        this.activity = null;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // A null plugin clears all five handlers, so the engine stops routing these calls here.
        setUpMessageHandlers(binding.getBinaryMessenger(), null);
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Repeats the steps of onAttachedToActivity, so after a configuration change the new
        // activity and its managers replace the old ones.
        ActivityPluginBinding activityBinding = binding;
        activityBinding.addActivityResultListener(this.activityListener);
        Activity activity = activityBinding.getActivity();
        if (activity != null) {
            this.activity = activity;
            Context applicationContext = activity.getBaseContext();
            this.promptHelper = BiometricManager.from(activity);
            this.keyguardManager = (KeyguardManager) applicationContext.getSystemService("keyguard");
        }
        this.lifecycle = ((HiddenLifecycleReference) activityBinding.getLifecycle()).getLifecycle();
    }
}
