/*
 * Gathers several unrelated helpers that share three untyped fields, first, second and third,
 * whose meaning depends on which constructor built the instance. The helpers are a single-thread
 * task queue, a per-activity layout-info cache guarded by a lock, a biometric availability check,
 * MAC key and parameter builders, and a map listener registration. Each method casts the fields to
 * the types its matching constructor or setters stored. Calling a method on an instance built for
 * another role therefore fails with a cast exception.
 */
package support.security

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import bytes.ByteArrayValue
import com.google.android.gms.internal.ads.s4_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import common.Selector
import events.MapEventListener
import fingerprint.FingerprintCompat
import keys.KeyMaterial
import layoutcallback.LayoutInfoListener
import androidx.window.layout.WindowLayoutInfo as LayoutInfo
import layoutcallback.LayoutInfoListener as LayoutComponent
import linking.LinkSource
import linking.LinkTarget
import mac.CmacKey
import mac.CmacParams
import mac.HmacKey
import mac.HmacParams
import mac.MacVariant
import maps.MapDelegateProxy
import maps.listener.ListenerStub
import parcel.ParcelWriter
import pipeline.StageInput
import pipeline.StageOutput
import pipelinemap.StageMapper
import app.bridge.AdController as PlayerWrapper
import task.AsyncResultTask as QueuedTask
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.WeakHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import androidx.biometric.R

class BiometricAuthenticator : LayoutInfoListener {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /**
     * Stores source, value and target unchanged in first, second and third.
     */
    constructor(source: LinkSource?, value: Any?, target: LinkTarget?) {
        first = source
        second = value
        third = target
    }

    /**
     * Kind 9 builds the queue for runNext. It puts a deque in second and leaves third with no
     * current task. In first it places a pool with one core thread, one maximum thread, a
     * one-second keep-alive and an unbounded queue. Any other kind sets only first.
     */
    constructor(kind: Int) {
        when (kind) {
            9 -> {
                second = ArrayDeque<QueuedTask>()
                third = null
                val queue = LinkedBlockingQueue<Runnable>()
                first = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
            }
            else -> first = Selector(26)
        }
    }

    constructor(state: PromptState?) {
        third = state
    }

    /**
     * Prepares canAuthenticate. From API 29 on, second gets the platform biometric manager, and up
     * to API 29, third gets a PlayerWrapper used for fingerprint checks. So on API 29 both are
     * set, and above API 29 canAuthenticateFingerprint returns 1.
     */
    constructor(injector: PlayerWrapper) {
        first = injector
        val sdkInt = Build.VERSION.SDK_INT
        val context: Context = injector.context
        second = if (sdkInt >= 29) Api29Biometrics.create(context) else null
        third = if (sdkInt <= 29) PlayerWrapper(context, 5, false) else null
    }

    /**
     * Prepares the layout cache. first is the downstream listener, second the lock, and third a
     * weak map from activity to its last forwarded info, so an entry disappears once its activity
     * is no longer strongly referenced.
     */
    constructor(component: LayoutComponent?) {
        first = component
        second = ReentrantLock()
        third = WeakHashMap<Activity, LayoutInfo?>()
    }

    /**
     * The order is reversed from the parameters: input goes to third and output to first.
     */
    constructor(input: StageInput?, mapper: StageMapper?, output: StageOutput?) {
        third = input
        second = mapper
        first = output
    }

    constructor()

    /** Starts the next queued task, if any, on the single-thread executor. */
    fun runNext() {
        @Suppress("UNCHECKED_CAST")
        val task: QueuedTask? = (second as ArrayDeque<QueuedTask>).poll()
        // The polled task is kept in third as the current one. An empty deque sets it to null and
        // nothing runs.
        third = task
        if (task != null) {
            task.executeOnExecutor(first as ThreadPoolExecutor)
        }
    }

    /**
     * Forwards a layout change only when it differs, by equals, from the info stored for that
     * activity. The check and the update happen under the lock, while the forward happens after
     * unlocking. Because a missing entry reads as null, a first null info for an activity is
     * dropped.
     */
    override fun onLayoutChanged(activity: Activity, info: LayoutInfo?) {
        val lock = second as ReentrantLock
        lock.lock()
        @Suppress("UNCHECKED_CAST")
        val listeners = third as WeakHashMap<Activity, LayoutInfo?>
        try {
            if (info == listeners[activity]) {
                // Returning here still runs the finally block, so the lock is released.
                return
            }
            listeners.put(activity, info)
        } finally {
            lock.unlock()
        }
        (first as LayoutInfoListener).onLayoutChanged(activity, info)
    }

    /**
     * Needs CmacParams in first, key material in second and an optional Int ID in third. The ID
     * must be absent for CMAC_NO_PREFIX and present for every other variant. The prefix is empty
     * for no-prefix keys; otherwise it is five bytes: a marker byte followed by the ID in
     * big-endian order.
     */
    @Throws(GeneralSecurityException::class)
    fun buildCmacKey(): CmacKey {
        val parameters = first as CmacParams?
        if (parameters != null) {
            val material = second as KeyMaterial?
            if (material != null) {
                val length = (material.bytes as ByteArrayValue).data.size
                // Example: keySize 32 with 16 bytes of material throws here.
                if (parameters.keySize != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = MacVariant.CMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val prefix: ByteArrayValue
                if (variant == noPrefix) {
                    prefix = ByteArrayValue.copyFrom(ByteArray(0))
                } else if (variant != MacVariant.CMAC_LEGACY && variant != MacVariant.CMAC_CRUNCHY) {
                    if (variant != MacVariant.CMAC_TINK) {
                        throw IllegalStateException("Unknown AesCmacParametersParameters.Variant: "
                                + (first as CmacParams).variant)
                    }
                    // For CMAC_TINK the marker is 0x01, so ID 258 gives 01 00 00 01 02.
                    prefix = ByteArrayValue.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    // CMAC_LEGACY and CMAC_CRUNCHY use marker 0x00, so ID 258 gives 00 00 00 01
                    // 02.
                    prefix = ByteArrayValue.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return CmacKey(first as CmacParams, prefix)
            }
        }
        // Reached when either the parameters or the key material is null.
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildCmacParameters(): CmacParams {
        // Key size comes from setKeySize and tag size from setTagSize. If any of the three values
        // is unset, this throws before anything is built.
        val keySize = first as Int? ?: throw GeneralSecurityException("key size not set")
        if ((second as Int?) == null) {
            throw GeneralSecurityException("tag size not set")
        }
        if ((third as MacVariant?) == null) {
            throw GeneralSecurityException("variant not set")
        }
        return CmacParams(keySize, second as Int, third as MacVariant)
    }

    /**
     * Applies the same checks and prefix layout as buildCmacKey to HmacParams. HMAC_NO_PREFIX gets
     * no prefix, HMAC_TINK gets 0x01 plus the ID, and HMAC_LEGACY and HMAC_CRUNCHY get 0x00 plus
     * the ID.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacKey(): HmacKey {
        val parameters = first as HmacParams?
        if (parameters != null) {
            val material = second as KeyMaterial?
            if (material != null) {
                val length = (material.bytes as ByteArrayValue).data.size
                if (parameters.keySize != length) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val noPrefix = MacVariant.HMAC_NO_PREFIX
                val variant = parameters.variant
                if (variant != noPrefix && (third as Int?) == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant == noPrefix && (third as Int?) != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                val prefix: ByteArrayValue
                if (variant == noPrefix) {
                    prefix = ByteArrayValue.copyFrom(ByteArray(0))
                } else if (variant != MacVariant.HMAC_LEGACY && variant != MacVariant.HMAC_CRUNCHY) {
                    if (variant != MacVariant.HMAC_TINK) {
                        throw IllegalStateException("Unknown HmacParameters.Variant: " + (first as HmacParams).variant)
                    }
                    prefix = ByteArrayValue.copyFrom(ByteBuffer.allocate(5).put(1.toByte()).putInt(third as Int).array())
                } else {
                    prefix = ByteArrayValue.copyFrom(ByteBuffer.allocate(5).put(0.toByte()).putInt(third as Int).array())
                }
                return HmacKey(first as HmacParams, prefix)
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /** Returns a biometric status code for the given authenticator flags. */
    fun canAuthenticate(authenticators: Int): Int {
        val sdkInt = Build.VERSION.SDK_INT
        var result = 1
        // From API 30 the platform check alone decides. A null manager in second yields 1.
        if (sdkInt >= 30) {
            val biometricManager = second as BiometricManager?
            if (biometricManager == null) {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                return 1
            }
            return Api30Biometrics.canAuthenticate(biometricManager, authenticators)
        }
        var status: Int
        // If F1_2.A returns false for the flags, the result is -2 with no further checks.
        if (!F1_2.A(authenticators)) {
            status = -2
        } else {
            if (authenticators != 0) {
                val injector = first as PlayerWrapper
                if (KeyguardHelper.getKeyguardManager(injector.context) != null) {
                    // When F1_2.y is true for the flags, only the device lock matters: the result
                    // is 0 with a secure keyguard and 11 without one.
                    val credentialAllowed = F1_2.y(authenticators)
                    status = 0
                    val context: Context = injector.context
                    if (credentialAllowed) {
                        val keyguardManager: KeyguardManager? = KeyguardHelper.getKeyguardManager(context)
                        if (keyguardManager == null || !KeyguardHelper.isDeviceSecure(keyguardManager)) {
                            return 11
                        }
                        return status
                    }
                    if (sdkInt == 29) {
                        // Flags whose low byte is 0xFF, such as 0xFF or 0x80FF, return the plain
                        // platform result, or 1 when the manager is missing.
                        if ((authenticators and 0xff) == 255) {
                            val biometricManager = second as BiometricManager?
                            if (biometricManager == null) {
                                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                            } else {
                                result = Api29Biometrics.canAuthenticate(biometricManager)
                            }
                            return result
                        }
                        // Otherwise the crypto-object overload of canAuthenticate is tried by
                        // reflection. An Int result is returned at once. A non-Int result or a
                        // failed invoke is logged, and the method falls through to the plain
                        // check.
                        val method: Method? = Api29Biometrics.getCanAuthenticateWithCryptoMethod()
                        if (method != null) {
                            val cryptoObject: BiometricPrompt.CryptoObject? =
                                io.sentry.config.a_2.i0(io.sentry.config.a_2.e())
                            if (cryptoObject != null) {
                                try {
                                    val value = method.invoke(second as BiometricManager?, cryptoObject)
                                    if (value is Int) {
                                        return value
                                    }
                                    Log.w("BiometricManager",
                                        "Invalid return type for canAuthenticate(CryptoObject).")
                                } catch (e: IllegalAccessException) {
                                    Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                                } catch (e: IllegalArgumentException) {
                                    Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                                } catch (e: InvocationTargetException) {
                                    Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                                }
                            }
                        }
                        val biometricManager = second as BiometricManager?
                        if (biometricManager == null) {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        } else {
                            result = Api29Biometrics.canAuthenticate(biometricManager)
                        }
                        val model = Build.MODEL
                        if (Build.VERSION.SDK_INT < 30) {
                            val strongModelsArray = R.array.assume_strong_biometrics_models
                            if (model != null) {
                                // If the device model appears in assume_strong_biometrics_models,
                                // the plain result is returned unchanged.
                                val strongModels = context.resources.getStringArray(strongModelsArray)
                                for (strongModel in strongModels) {
                                    if (model == strongModel) {
                                        return result
                                    }
                                }
                            }
                        }
                        // A non-zero plain result is returned here. A zero result still has to
                        // pass the keyguard and fingerprint checks below.
                        if (result != 0) {
                            return result
                        }
                        val keyguardManager = KeyguardHelper.getKeyguardManager(injector.context)
                        // Without a secure keyguard, the fingerprint check decides. With one,
                        // fingerprint success gives 0 and any other fingerprint result gives -1.
                        if (keyguardManager == null || !KeyguardHelper.isDeviceSecure(keyguardManager)) {
                            return canAuthenticateFingerprint()
                        }
                        if (canAuthenticateFingerprint() == 0) {
                            return status
                        }
                        status = -1
                        return status
                    }
                    // Below API 28, only the fingerprint check is used.
                    if (sdkInt != 28) {
                        return canAuthenticateFingerprint()
                    }
                    // On API 28, devices with the fingerprint feature follow the same keyguard
                    // rules as API 29. Devices without it fall through to 12.
                    if (context != null && context.packageManager != null &&
                        PackageFeatureHelper.hasFingerprint(context.packageManager)
                    ) {
                        val keyguardManager = KeyguardHelper.getKeyguardManager(injector.context)
                        if (keyguardManager == null || !KeyguardHelper.isDeviceSecure(keyguardManager)) {
                            return canAuthenticateFingerprint()
                        }
                        if (canAuthenticateFingerprint() == 0) {
                            return status
                        }
                        status = -1
                        return status
                    }
                }
            }
            // Reached for zero flags, a missing keyguard manager, or API 28 without the
            // fingerprint feature.
            status = 12
        }
        return status
    }

    fun canAuthenticateFingerprint(): Int {
        // The PlayerWrapper in third is set only up to API 29. Enrollment is checked only after
        // the hardware is detected.
        val fingerprintManager = third as PlayerWrapper?
        if (fingerprintManager == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            return 1
        }

        val context = fingerprintManager.context
        val manager: FingerprintManager? = FingerprintCompat.getManager(context)
        if (manager != null && FingerprintCompat.isHardwareDetected(manager)) {
            val enrolledManager = FingerprintCompat.getManager(context)
            if (enrolledManager != null &&
                FingerprintCompat.hasEnrolledFingerprints(enrolledManager)
            ) {
                return BiometricManager.BIOMETRIC_SUCCESS
            }
            return 11 //BIOMETRIC_ERROR_NONE_ENROLLED
        }
        return 12 //BIOMETRIC_ERROR_NO_HARDWARE
    }

    /**
     * Resets the stored info to null under the same lock. The next non-null info for that activity
     * is then forwarded, while a null info is still dropped.
     */
    fun clearLayoutInfo(activity: Activity) {
        val lock: Lock = second as ReentrantLock
        lock.lock()
        try {
            @Suppress("UNCHECKED_CAST")
            (third as WeakHashMap<Activity, LayoutInfo?>).put(activity, null)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Wraps the listener in a ListenerStub and writes it as a binder into a parcel taken from the
     * delegate in second. The parcel is then passed to y3 with 9. A RemoteException is rethrown
     * unchecked as RuntimeRemoteException.
     */
    fun registerListener(listener: MapEventListener?) {
        try {
            val delegate: s4_2 = second as MapDelegateProxy
            val stub = ListenerStub(listener, 1)
            val parcel: Parcel = delegate.I1()
            ParcelWriter.writeBinder(parcel, stub)
            delegate.y3(9, parcel)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Set key size.
     * The key size must be 16 or 32, which implement AES-CMAC with 128-bit and 256-bit keys
     * respectively.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(keySizeBytes: Int) {
        // Example: 24 is rejected, and the message reports 192 because the size is multiplied by
        // 8.
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    /* args...= */ keySizeBytes * 8
                )
            )
        }
        // Stored in first, where buildCmacParameters reads it.
        first = keySizeBytes
    }

    /**
     * Sets tag size.
     * The tag size is specified in bytes. Valid tag sizes are 10 bytes to 16 bytes, inclusive.
     */
    @Throws(GeneralSecurityException::class)
    fun setTagSize(tagSizeBytes: Int) {
        // Example: 9 and 17 throw, while 10 through 16 are accepted.
        if (tagSizeBytes < 10 || 16 < tagSizeBytes) {
            throw GeneralSecurityException("Invalid tag size for AesCmacParameters: $tagSizeBytes")
        }
        // Stored in second, where buildCmacParameters reads it.
        second = tagSizeBytes
    }
}
