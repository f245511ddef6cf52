/*
 * Gives one class many unrelated single-method roles, and only toString, findValueByNumber and
 * construct look at kind. Every other method behaves the same whatever kind is. Most roles return
 * fixed answers or do nothing. The real work is the audio buffer handling and createAdapter, which
 * builds a MediaCodec through the companion's createCodec, configures and starts it, wraps it, and
 * releases it if any step fails.
 */
package app.platform

import ads.companion.AdViewBase
import ads.companion.VideoControlView
import ads.companion.ViewFactory
import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.os.Trace
import android.util.Log
import androidx.browser.trusted.TrustedWebActivityDisplayMode as BundleSource
import com.bumptech.glide.load.Option.CacheKeyUpdater as KeyUpdater
import callback.SynchronousCodecAdapter as ObjectPool
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter as CodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory as CodecAdapterFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Configuration as CodecConfig
import com.google.gson.internal.ObjectConstructor
import com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener as FormLoadListener
import com.google.android.ump.FormError as LoadError
import io.reactivex.functions.Consumer
import id.CapacityHolder
import id.ResultHolder
import id.ResultSupplier
import java.io.IOException
import java.nio.ShortBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.TreeMap
import listeners.Listener
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Effect.EffectType
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type.Argument.Projection
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap as ValueLookup
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite as VerificationResource
import remix.SampleRemixer
import com.google.android.gms.dynamite.DynamiteModule as ResourceLookup
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as ResourceResolver
import com.otaliastudios.transcoder.stretch.AudioStretcher

class ConsumerStub(@JvmField val kind: Int) :
    PlatformHook,
    SampleRemixer,
    CodecAdapterFactory,
    Consumer<Any>,
    ObjectConstructor<Any>,
    AudioStretcher,
    BundleSource,
    ResultSupplier,
    ResourceResolver,
    FormLoadListener,
    ViewFactory,
    Callback,
    ValueLookup<VerificationResource>,
    KeyUpdater<Any>,
    Listener {
    /**
     * Always writes the same key with value 0 into a fresh Bundle, whatever kind is.
     */
    override fun toBundle(): Bundle {
        return Bundle().apply { putInt("androidx.browser.trusted.displaymode.KEY_ID", 0) }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 9 reports itself by name, and all other kinds fall back to the default identity
            // string.
            9 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    /**
     * Adds nothing to the digest, so this option's key bytes and value do not change the resulting
     * cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    override fun findValueByNumber(number: Int): VerificationResource? {
        when (kind) {
            // Kind 26 decodes numbers 0 to 2 as effect types, and every other kind decodes 0 to 3
            // as projections. Numbers outside these ranges give null; for example, number 3 under
            // kind 26 gives null.
            26 -> return when (number) {
                0 -> EffectType.RETURNS_CONSTANT
                1 -> EffectType.CALLS
                2 -> EffectType.RETURNS_NOT_NULL
                else -> null
            }
            else -> return when (number) {
                0 -> Projection.IN
                1 -> Projection.OUT
                2 -> Projection.INV
                3 -> Projection.STAR
                else -> null
            }
        }
    }

    override fun construct(): Any {
        return when (kind) {
            // Kind 11 yields an empty sorted map, and any other kind yields an empty list.
            11 -> TreeMap<Any, Any>()
            else -> ArrayList<Any>()
        }
    }

    override fun call(): ResultHolder {
        // A new holder is made on each call, so no two callers share one.
        return CapacityHolder(16)
    }

    override fun accept(value: Any) {}

    // Copies as much input as the output can take and skips the remaining input.
    override fun stretch(input: ShortBuffer, output: ShortBuffer, channels: Int) {
        // The input must hold at least as many samples as the output has room for. For example, 4
        // input samples against 6 free output slots throws.
        if (input.remaining() < output.remaining()) throw IllegalArgumentException("Illegal use of CutAudioStretcher")
        val excess = input.remaining() - output.remaining()
        // Lowering the limit makes put copy exactly output.remaining() samples, because put with a
        // larger source throws BufferOverflowException. For example, with 10 input and 6 free
        // slots, excess is 4, so 6 samples are copied.
        input.limit(input.limit() - excess)
        output.put(input)
        // Restoring the limit and moving position to it marks the leftover samples as consumed
        // without copying them; these are the 4 excess samples in the example above.
        input.limit(input.limit() + excess)
        input.position(input.limit())
    }

    override fun mixSamples(input: ShortBuffer, output: ShortBuffer) {
        // Copies every remaining input sample unchanged, so the output needs at least as much
        // room. outputSize matches this by returning the input size.
        output.put(input)
    }

    override fun outputSize(inputSize: Int): Int {
        return inputSize
    }

    override fun onConsentFormLoadFailure(error: LoadError) {
        // Only logs the message; nothing here retries or notifies anyone else.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + error.message)
    }

    override fun zza(context: Context, name: String): Int {
        // Both resolver methods pass their arguments unchanged to the dynamite module and return
        // its answer.
        return ResourceLookup.getLocalVersion(context, name)
    }

    override fun create(context: Context): AdViewBase {
        return VideoControlView(context)
    }

    override fun zzb(context: Context, name: String, flag: Boolean) = ResourceLookup.zza(context, name, flag)

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            // codec stays null if createCodec throws, so the handlers below release only a codec
            // that was actually created.
            codec = createCodec(config)
            Trace.beginSection("configureCodec")
            codec.configure(config.mediaFormat, config.surface, config.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The adapter receives a codec that is already configured and running.
            return ObjectPool(codec)
        } catch (e: IOException) {
            // Releasing before rethrowing means a failed configure or start does not leave the
            // created codec allocated. The same happens for runtime exceptions below.
            if (codec != null) codec.release()
            throw e
        } catch (e: RuntimeException) {
            if (codec != null) codec.release()
            throw e
        }
    }

    /**
     * Both network callbacks ignore the call and its outcome.
     */
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {}

    companion object {
        @JvmField
        var INSTANCE: ConsumerStub? = null

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(config: CodecConfig): MediaCodec {
            // The codec is created by the exact name in the configuration's codec info, not by
            // MIME type. An IOException from creation reaches createAdapter's handlers while codec
            // is still null.
            val name = config.codecInfo.name
            Trace.beginSection("createCodec:" + name)
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }
    }
}
