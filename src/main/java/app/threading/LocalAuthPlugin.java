package app.threading;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.s_2;

import activityaware.ActivityAwarePlugin;
import activityaware.ActivityBinding;

import ads.gmsbridge.ActivityListener;
import ads.hub.AdCallbackHub;
import app.bridge.ActivityBridge;

import support.security.BiometricAuthenticator;
import biometric.BiometricFragment;

import channels.BinaryMessenger;

import engine.EngineBinding;
import engine.EnginePlugin;

import hosting.ActivityBindingImpl;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.concurrent.atomic.AtomicBoolean;

import messaging.BasicMessageChannel;

import util.HashCombiner;

/**
 * Connects the local auth channel methods to the current activity. lifecycle and activity are null
 * while detached.
 */
public class LocalAuthPlugin implements EnginePlugin, ActivityAwarePlugin {

    public final AtomicBoolean authInProgress = new AtomicBoolean(false);
    public final ActivityListener activityListener = new ActivityListener(this);
    public Activity activity;
    public s_2 lifecycle;
    public AuthController channel;
    public KeyguardManager keyguardManager;
    public BiometricAuthenticator promptHelper;

    /**
     * Registers one handler per API method, with MessageHandler indices 0–4 choosing the method. A
     * null plugin clears all five handlers, which is how engine detach unregisters them.
     */
    public static void setUpMessageHandlers(BinaryMessenger binaryMessenger, LocalAuthPlugin localAuthPlugin) {
        BasicMessageChannel of = new BasicMessageChannel(binaryMessenger, HashCombiner.channelName("dev.flutter.pigeon.local_auth_android.LocalAuthApi.isDeviceSupported", ""), MessageCodec.STANDARD, null);
        // Stays null when the plugin is null, so the authenticate channel is cleared like the
        // others.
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
     * Returns TRUE whenever no exception occurs, even if nothing was in progress. Any exception
     * yields FALSE.
     */
    public final Boolean cancelAuthentication() {
        try {
            AuthController authController = this.channel;
            AtomicBoolean atomicBoolean = this.authInProgress;
            // Cancellation runs only with both a channel and an auth in progress. Otherwise only
            // the flag is cleared.
            if (authController != null && atomicBoolean.get()) {
                AuthController authController2 = this.channel;
                AdCallbackHub adCallbackHub = authController2.hub;
                if (adCallbackHub != null) {
                    d0_2 fragmentManager = (d0_2) adCallbackHub.delegate;
                    if (fragmentManager == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                    } else {
                        BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.B("androidx.biometric.BiometricFragment");
                        if (biometricFragment != null) {
                            biometricFragment.cancel(3);
                        } else {
                            Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                        }
                    }
                    // hub and channel are cleared even when the fragment manager or fragment was
                    // missing, so a repeated cancel skips this block.
                    authController2.hub = null;
                }
                this.channel = null;
            }
            // An exception thrown before this point leaves authInProgress unchanged.
            atomicBoolean.set(false);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onAttachedToActivity(ActivityBinding binding) {
        ActivityBindingImpl activityBinding = (ActivityBindingImpl) binding;
        activityBinding.addListener(this.activityListener);
        Activity activity = (Activity) activityBinding.activity;
        // A null activity keeps the previous activity, promptHelper and keyguardManager, while
        // lifecycle is still replaced below.
        if (activity != null) {
            this.activity = activity;
            // The keyguard service is looked up from the activity's base context.
            Context applicationContext = activity.getBaseContext();
            this.promptHelper = new BiometricAuthenticator(new ActivityBridge(activity, 8));
            this.keyguardManager = (KeyguardManager) applicationContext.getSystemService("keyguard");
        }
        // The cast requires the binding's lifecycle reference to be a HiddenLifecycleReference, or
        // a ClassCastException is thrown.
        this.lifecycle = ((HiddenLifecycleReference) activityBinding.lifecycleReference).getLifecycle();
    }

    @Override
    public final void onAttachedToEngine(EngineBinding binding) {
        setUpMessageHandlers(binding.messenger, this);
    }

    @Override
    public final void onDetachedFromActivity() {
        // promptHelper and keyguardManager are kept and are replaced only on the next attach with
        // a non-null activity.
        this.lifecycle = null;
        this.activity = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // Clears the same fields as a full detach. onReattachedToActivityForConfigChanges sets
        // them again.
        this.lifecycle = null;
        this.activity = null;
    }

    @Override
    public final void onDetachedFromEngine(EngineBinding binding) {
        // Passing null removes all five channel handlers.
        setUpMessageHandlers(binding.messenger, null);
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
        // Same steps as onAttachedToActivity.
        ActivityBindingImpl activityBinding = (ActivityBindingImpl) binding;
        activityBinding.addListener(this.activityListener);
        Activity activity = (Activity) activityBinding.activity;
        if (activity != null) {
            this.activity = activity;
            Context applicationContext = activity.getBaseContext();
            this.promptHelper = new BiometricAuthenticator(new ActivityBridge(activity, 8));
            this.keyguardManager = (KeyguardManager) applicationContext.getSystemService("keyguard");
        }
        this.lifecycle = ((HiddenLifecycleReference) activityBinding.lifecycleReference).getLifecycle();
    }
}
