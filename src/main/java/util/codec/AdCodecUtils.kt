/*
 * Collects stateless static helpers: ad JSON parsing into MediaExt, password-based AES string
 * encryption, blocking RxJava subscription, conversion of values into o_2 trees, and small layout,
 * blend-mode, URL and clamping utilities. encrypt and decrypt meet only through the
 * cipher-text]IV]salt string and deriveKey, which rebuilds the same key from password and salt.
 * subscribeWithCallbacks checks its callbacks and hands off to subscribeAndDrain, which blocks the
 * calling thread until the source ends. toEntity and toValue recurse into nested lists and maps.
 */
package util.codec

import actions.ScopedAction
import ad.view.AdEnvironment
import ads2.AssetType
import android.graphics.PorterDuff
import android.util.Base64
import android.view.View
import androidx.core.graphics.BlendModeCompat as BlendMode
import codec.AdCodec
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.v1_2
import com.naver.gfpsdk.internal.MediaExt
import com.naver.gfpsdk.internal.MediaExtAsset
import com.naver.gfpsdk.internal.NativeData
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.json.JSONObject
import parsers.AssetParser
import io.reactivex.ObservableSource as Publisher
import io.reactivex.Observer as Subscriber
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper as RxSchedulers
import scope.ScopeRunner
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations as ConcatSequence
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as ItemSequence
import io.reactivex.internal.observers.LambdaObserver as CallbackSubscriber
import io.reactivex.internal.observers.BlockingObserver as QueueSubscriber
import io.reactivex.internal.util.NotificationLite
import B.HashCombiner
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation

abstract class AdCodecUtils: AdCodec{

  companion object {

    /**
     * Returns null for a null rtype or when anything inside runCatching throws, such as
     * getJSONObject on an asset entry that is not an object; missing alt and rtype fields default
     * to an empty string and 0.
     */
    @JvmStatic
    fun parseAdResponse(
        rtype: JSONObject?,
        link: NativeData.Link
    ): MediaExt? {
        return rtype?.let { data ->
            runCatching {

                // Any parsing failure yields null
                val alt = data.optString("alt")
                val rtypeCode = data.optInt("rtype")
                // Group the parsed assets by type, dropping empty groups
                val rassets = data.optJSONObject("rassets")?.let { assets ->
                    AssetType.values().map { type ->
                        val array = assets.optJSONArray(type.name.lowercase(Locale.US))
                        // Each type reads the key equal to its enum name lowercased under
                        // Locale.US, so a constant FOO_BAR reads foo_bar whatever the device
                        // locale; entries the parser maps to null are skipped.
                        val items = ArrayList<MediaExtAsset>()
                        if (array != null) {
                            for (index in 0 until array.length()) {
                                AssetParser.INSTANCE.invoke(array.getJSONObject(index))?.let {
                                    items.add(it)
                                }
                            }
                        }
                        // Absent keys and groups whose entries all parse to null leave empty
                        // lists, which the filter removes; a missing rassets object gives an empty
                        // map.
                        type to items
                    }
                        .filter { it.second.isNotEmpty() }
                        .toMap()
                } ?: emptyMap()

                MediaExt(
                    alt,
                    rtypeCode,
                    rassets,
                    link
                )
            }.getOrNull()
        }
    }
    /**
     * min is tested first, so reversed bounds give no in-range result: clamp(5, 10, 0) is 10 and
     * clamp(20, 10, 0) is 0, while with ordered bounds clamp(15, 0, 10) is 10.
     */
    @JvmStatic
    fun clamp(value: Int, min: Int, max:Int):Int{
        return when{
            value<min->min
            value>max->max
            else->value
        }
    }
    /**
     * Only two non-empty inputs get wrapped; otherwise the other input is returned as is, and
     * second when both are empty.
     */
    @JvmStatic
    fun concat(first: ItemSequence, second: ItemSequence): ItemSequence {
        if (first.isEmpty()) {
            return second
        }
        return when {
            second.isEmpty() -> first
            else -> ConcatSequence(first, second)
        }
    }

    /**
     * The salt argument is the plaintext; key derivation uses a fresh random 8-byte salt, so equal
     * inputs encrypt differently on each call. Output is cipher text, IV and salt, each as
     * unpadded, unwrapped Base64, joined by ']' in the order decrypt reads them.
     */
    @JvmStatic
    @Throws(
        UnsupportedEncodingException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun encrypt(salt: String?, password: CharArray?): String? {
        val saltBytes: ByteArray?
        if (password == null || password.isEmpty() || salt.isNullOrEmpty()) {
            return null
        }

        val r = SecureRandom()
        // Salt generation 64 bits long
        saltBytes = ByteArray(8)
        r.nextBytes(saltBytes)
        // Derive the AES key from the password and the salt
        val key = saltBytes.deriveKey(password)
        // Specify the Cipher Variation - Cipher Block Chaining Mode,
        // with PKCS5 style padding scheme
        val enc = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // One random block-sized IV per call (16 bytes for AES); decrypt needs it, so it travels
        // in the output.
        val iv = ByteArray(enc.blockSize).apply {
            r.nextBytes(this)
        }
        val ivParams = IvParameterSpec(iv)
        enc.init(Cipher.ENCRYPT_MODE, key, ivParams)
        val cipherText = enc.doFinal(salt.toByteArray())
        // Base64 encode cipher text, IV and salt, joined by ']'
        return ("${Base64.encodeToString(cipherText, Base64.NO_PADDING or Base64.NO_WRAP)}]" +
                "${Base64.encodeToString(iv, Base64.NO_PADDING or Base64.NO_WRAP)}]" +
                Base64.encodeToString(saltBytes, Base64.NO_PADDING or Base64.NO_WRAP))
    }

    /**
     * Splitting drops trailing empty pieces, so "A]B]C]" still gives three parts; fewer than three
     * returns null, parts after the third are ignored, and Base64.DEFAULT accepts the unpadded
     * text encrypt writes.
     */
    @JvmStatic
    @Throws(
        UnsupportedEncodingException::class, InvalidAlgorithmParameterException::class,
        InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun decrypt(encryptedText: String?, password: CharArray?): String? {
        if (password == null || password.isEmpty() || encryptedText.isNullOrEmpty()) {
            return null
        }
        val jointIVCT: Array<String> = encryptedText.split("]").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (jointIVCT.size >= 3) {
            // Parts are cipher text, IV and salt
            val cipherText = Base64.decode(jointIVCT[0], Base64.DEFAULT)
            val iv = Base64.decode(jointIVCT[1], Base64.DEFAULT)
            val salt = Base64.decode(jointIVCT[2], Base64.DEFAULT)
            // Decrypt with block chaining and PKCS5 padding
            val dec = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val params = IvParameterSpec(iv)
            // A wrong password or altered text usually fails in doFinal with BadPaddingException,
            // which reaches the caller.
            dec.init(Cipher.DECRYPT_MODE, salt.deriveKey(password), params)
            return String(dec.doFinal(cipherText), Charsets.UTF_8)
        }

        return null
    }
    /**
     * PBKDF2 with 1000 iterations and a 128-bit output, salted with the receiver bytes, so the
     * same password and salt give the same AES key in encrypt and decrypt. Null or empty input, an
     * unavailable algorithm or a rejected spec return null, the last two after printing the stack
     * trace.
     */
    @JvmStatic
    fun ByteArray?.deriveKey(password: CharArray?): SecretKeySpec? {
        if (password == null || password.isEmpty() || this@deriveKey == null || this@deriveKey.isEmpty()) {
            return null
        }
        try {
            // Secret key factory for password based encryption with HMAC-SHA1
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit")
            val spec = PBEKeySpec(password, this@deriveKey, 1000, 128)
            return try {
                //Generate key and return
                SecretKeySpec(factory.generateSecret(spec).encoded, "AES")
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
                null
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return null
    }
    @JvmStatic
    suspend fun runScoped(runner: ScopeRunner, action: Function2<Any?, Continuation<Any?>, Any?>): Any? {
        return runner.execute(ScopedAction(action, null))
    }
    //region URLS
    @JvmStatic
    fun getApiBaseUrl():String{
        // Only the exact strings "dev" and "test" pick the non-production hosts; any other phase,
        // including a differently cased one, gets production.
        return when(AdEnvironment.phase){
            "dev"-> "https://alpha-nam.veta.naver.com/"
            "test"-> "https://beta-nam.veta.naver.com/"
            else-> "https://nam.veta.naver.com/"
        }
    }

    @JvmStatic
    fun buildFirebaseConsoleUrl(projectId:String, appId:String):String{
        return HashCombiner.concat("https://console.firebase.google.com/project/",projectId,"/performance/app/android:",appId)
    }

    //endregion

    //region MEASUREMENT
    @JvmStatic
    fun measureChild(view: View, parentWidth: Int, parentHeight: Int) = with(view) {
        // A GONE child is measured exactly 0x0; any other, INVISIBLE included, exactly to the
        // parent size.
        measure(
            View.MeasureSpec.makeMeasureSpec(if(visibility != View.GONE)parentWidth else 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(if(visibility != View.GONE)parentHeight else 0, View.MeasureSpec.EXACTLY)
        )
    }
    //endregion


    @JvmStatic
    fun BlendMode?.toPorterDuffMode(): PorterDuff.Mode? {
        // PLUS and MODULATE map to differently named PorterDuff modes; null and unlisted values
        // such as MULTIPLY or COLOR_BURN return null.
        return when (this) {
            BlendMode.CLEAR -> PorterDuff.Mode.CLEAR
            BlendMode.SRC -> PorterDuff.Mode.SRC
            BlendMode.DST -> PorterDuff.Mode.DST
            BlendMode.SRC_OVER -> PorterDuff.Mode.SRC_OVER
            BlendMode.DST_OVER -> PorterDuff.Mode.DST_OVER
            BlendMode.SRC_IN -> PorterDuff.Mode.SRC_IN
            BlendMode.DST_IN -> PorterDuff.Mode.DST_IN
            BlendMode.SRC_OUT -> PorterDuff.Mode.SRC_OUT
            BlendMode.DST_OUT -> PorterDuff.Mode.DST_OUT
            BlendMode.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
            BlendMode.DST_ATOP -> PorterDuff.Mode.DST_ATOP
            BlendMode.XOR -> PorterDuff.Mode.XOR
            BlendMode.PLUS -> PorterDuff.Mode.ADD
            BlendMode.MODULATE -> PorterDuff.Mode.MULTIPLY
            BlendMode.SCREEN -> PorterDuff.Mode.SCREEN
            BlendMode.OVERLAY -> PorterDuff.Mode.OVERLAY
            BlendMode.DARKEN -> PorterDuff.Mode.DARKEN
            BlendMode.LIGHTEN -> PorterDuff.Mode.LIGHTEN
            else -> null
        }
    }

/**
 * Blocks the calling thread until the source terminates or g is disposed, replaying queued
 * notifications to v on that thread; v gets g before the subscription starts, so v can dispose it
 * and end the loop.
 */
@JvmStatic
fun subscribeAndDrain(t: Publisher<Any?>, v: Subscriber<Any?>) {
    val queue = LinkedBlockingQueue<Any>()
    val g = QueueSubscriber<Any>(queue)
    v.onSubscribe(g)
    t.subscribe(g)
    while (!g.isDisposed()) {
        // Blocks on take only when poll finds nothing; an interrupt disposes the upstream and
        // reports the InterruptedException to v.
        var o = queue.poll()
        if (o == null) {
            try {
                o = queue.take()
            } catch (e: InterruptedException) {
                g.dispose()
                v.onError(e)
                return
            }
        }
        // acceptFull returns true only after delivering completion or an error, so ordinary values
        // keep the loop running.
        if (g.isDisposed() || o === QueueSubscriber.TERMINATED || NotificationLite.acceptFull(o, v)) {
            return
        }
    }
}
    /**
     * Each null callback throws NullPointerException with the given message before anything
     * subscribes; the onSubscribe consumer does nothing.
     */
    @JvmStatic
    fun subscribeWithCallbacks(t: Publisher<Any?>, onNext: Consumer<Any?>?, onError: Consumer<Throwable>?, onComplete: Action?){
        RxSchedulers.requireNonNull(onNext, "onNext is null")
        RxSchedulers.requireNonNull(onError, "onError is null")
        RxSchedulers.requireNonNull(onComplete, "onComplete is null")
        subscribeAndDrain(t, CallbackSubscriber(onNext, onError, onComplete, Functions.emptyConsumer()))
    }

    /**
     * Null gives o_2.w0. The case is y() minus one, so y() returning 2 selects case 1; results
     * outside 1 to 4 throw IllegalArgumentException. In cases 2 and 3 a false check still builds
     * the wrapper, with null.
     */
    @JvmStatic
    fun v1_2?.toEntity():o_2{
        if (this == null) {
            return o_2.w0
        }
        return when (y() - 1) {
            1 -> if (x()) {
                r_2(s())
            } else {
                o_2.D0
            }
            2 -> if (w()) {
                com.google.android.gms.internal.measurement.h_2(q())
            } else {
                com.google.android.gms.internal.measurement.h_2(null)
            }
            3 -> if (v()) {
                com.google.android.gms.internal.measurement.f_2(u())
            } else {
                com.google.android.gms.internal.measurement.f_2(null)
            }
            4 -> com.google.android.gms.internal.measurement.p_2(r(), t().map { it.toEntity() })
            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

    /**
     * Int and Long widen to Double, so 5 and 5L both give h_2(5.0); Float, Short and any other
     * unlisted type throw IllegalArgumentException.
     */
    @JvmStatic
    fun Any?.toValue(): o_2 {
        return when (this) {
            is Long -> com.google.android.gms.internal.measurement.h_2(this.toDouble())
            is Int -> com.google.android.gms.internal.measurement.h_2(this.toDouble())
            is Double -> com.google.android.gms.internal.measurement.h_2(this)
            is Boolean -> com.google.android.gms.internal.measurement.f_2(this)
            is String -> r_2(this)
            is List<*> -> e_2().also {
                this@toValue.forEach { item ->
                    it.s(it.g(), item.toValue())
                }
            }
            is Map<*, *> -> l_2().also { map ->
                this@toValue.keys.forEach { key ->
                    this@toValue[key].toValue().let { value ->
                        key?.let {
                            // The value is converted before the key is checked, so an unsupported
                            // value throws even under a null key; null keys are skipped and other
                            // non-String keys use toString, so 1 becomes "1".
                            map.b(if (key is String) key else key.toString(), value)
                        }
                    }
                }
            }

            // Null list elements and null map values also arrive here and become o_2.x0.
            null -> o_2.x0

            else -> throw IllegalArgumentException("Invalid value type")
        }
    }
  }
}
