/*
 * Packs many single-method roles into one class, and only toString, construct and
 * findValueByNumber look at kind. Most roles return fixed values or do nothing. The substantive
 * parts are a two-to-one sample mixer, codec-list lookups forwarded to MediaCodecList, and an
 * image view factory. The companion holds a shared instance and helpers that build a list pair, a
 * straight-line Path and a native library file name.
 */
package app.platform

import ad.render.AspectImageView
import ad.view.AdImage
import ads2.AdImageLoader as ImageViewFactory
import ads.hub.Holder
import ads.hub.HolderFactory
import ads2.DelegateFactory
import ads2.InitializationRequest
import ads2.InternalGfpSdk
import android.content.Context
import android.graphics.Path
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.widget.ImageView
import app.common.LazyRequestBase
import app.dispatch5.DispatchTarget
import io.flutter.plugin.common.MethodChannel.Result as ChannelResult
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import codec.CodecList
import com.google.gson.internal.ObjectConstructor
import events.EventSink
import io.reactivex.functions.Action
import functions.Hook
import io.flutter.plugin.common.MethodChannel.Result as LocationHost
import java.nio.ShortBuffer
import java.util.AbstractList
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import lists.ListPair
import loader.ErrorThrower
import androidx.appcompat.view.menu.MenuBuilder as ListenerEntry
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuCallback
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class.Kind as ClassKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind as QualifiedNameKind
import permission.PermissionListener
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap as ValueLookup
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite as VerificationResource
import remix.SampleRemixer
import app.schema.ResponseSchema
import tasks.Job

class StubHandler(@JvmField val kind: Int) :
    app.adapter.RewardedAdapterListener,
    WindowHost,
    SampleRemixer,
    CodecList,
    PermissionListener,
    Job,
    Action,
    Hook,
    ObjectConstructor<Any>,
    DispatchTarget,
    MethodCallHandler,
    ImageViewFactory,
    MenuCallback,
    EventSink,
    HolderFactory,
    DelegateFactory,
    ValueLookup<VerificationResource>,
    ErrorThrower,
    playback.BufferingOrThumbnailVisibleOption {
    override fun toString(): String {
        return when (kind) {
            // Kind 9 names itself, and other kinds use the default identity string.
            9 -> "EmptyAction"
            else -> super.toString()
        }
    }

    override fun construct(): Any {
        return when (kind) {
            // Kind 11 yields an empty concurrent map, and any other kind yields an empty
            // double-ended queue.
            11 -> ConcurrentHashMap<Any, Any>()
            else -> ArrayDeque<Any>()
        }
    }

    override fun onCloseMenu(menu: ListenerEntry, allMenusClosing: Boolean) {}

    override fun onOpenSubMenu(menu: ListenerEntry): Boolean {
        // Returning false reports the submenu as not handled by this callback.
        return false
    }

    override fun findValueByNumber(number: Int): VerificationResource? {
        when (kind) {
            // Kind 26 decodes 0 to 6 as class kinds, and other kinds decode 0 to 2 as
            // qualified-name kinds. For example, number 5 gives OBJECT under kind 26 but null
            // under any other kind.
            26 -> return when (number) {
                0 -> ClassKind.CLASS
                1 -> ClassKind.INTERFACE
                2 -> ClassKind.ENUM_CLASS
                3 -> ClassKind.ENUM_ENTRY
                4 -> ClassKind.ANNOTATION_CLASS
                5 -> ClassKind.OBJECT
                6 -> ClassKind.COMPANION_OBJECT
                else -> null
            }
            else -> return when (number) {
                0 -> QualifiedNameKind.CLASS
                1 -> QualifiedNameKind.PACKAGE
                2 -> QualifiedNameKind.LOCAL
                else -> null
            }
        }
    }

    override fun createHolder(): Any {
        // Returns a fresh holder on every call.
        return Holder()
    }

    override fun createDelegate(schema: ResponseSchema?): LazyRequestBase {
        // Each delegate is built from the SDK's shared properties plus the given schema, which may
        // be null and is passed on as it is.
        return InitializationRequest(InternalGfpSdk.sdkProperties, schema)
    }

    // Mixes each interleaved pair of input samples into a single output sample.
    override fun mixSamples(input: ShortBuffer, output: ShortBuffer) {
        // Each output sample uses two input samples, so the loop runs as many times as the smaller
        // of the input pairs and the free output slots. For example, 9 input samples and 3 free
        // slots give 3 iterations and leave 3 input samples unread.
        val bufferSize = Math.min(input.remaining() / 2, output.remaining())
        for (i in 0 until bufferSize) {
            // Adding 32768 moves the signed range onto 0 to 65535, so the mixing formula works on
            // non-negative values.
            val sample1 = input.get() + 32768
            val sample2 = input.get() + 32768
            // If either sample was negative, the shifted values are multiplied and scaled back.
            // For example, -16384 and 0 become 16384 and 32768, giving 16384, which shifts back to
            // -16384. Otherwise the sum-minus-product formula pushes the result toward the top of
            // the range.
            val mixed = if (sample1 < 32768 || sample2 < 32768) sample1 * sample2 / 32768
            else (sample1 + sample2) * 2 - sample1 * sample2 / 32768 - 65535
            // A result of exactly 65536 is pulled down to 65535, so shifting back gives at most
            // 32767, the largest short.
            output.put(((if (mixed == 65536) 65535 else mixed) - 32768).toShort())
        }
    }

    override fun maybeThrowError() {}

    /**
     * Permission requests and results are both ignored.
     */
    override fun onPermissionsNeeded(needPermissions: ArrayList<*>) {}

    override fun onPermissionsResult(
        deniedPermissions: ArrayList<*>,
        grantedPermissions: ArrayList<*>,
        needPermissions: ArrayList<*>,
    ) {}

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    /**
     * Rejects every MIME type and capability set, null included.
     */
    override fun supportsCodec(mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun createImageView(context: Context?, image: AdImage): ImageView {
        // Each call builds a new view that is cropped to fill its bounds and given the image both
        // as its drawable and as the source of its aspect ratio.
        return AspectImageView(context, null, 0, 1).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageDrawable(image.drawable)
            ratioSource = image
        }
    }

    override fun isFeatureSupported(
        feature: String?,
        mimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?,
    ): Boolean {
        // Only the secure-playback feature is reported, and only for video/avc. Putting the
        // literal first also returns false for null arguments.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType)
    }

    override fun getCodecCount(): Int {
        // getCodecInfoAt takes indexes from 0 up to this count, and both read the platform's
        // static codec list.
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * Answers every method call with a null success, whatever the method name or arguments. The
     * cast targets the same result type.
     */
    override fun onMethodCall(call: MethodCall, result: ChannelResult) {
        (result as LocationHost).success(null)
    }

    override fun outputSize(inputSize: Int): Int {
        // Returns half the input size, matching mixSamples' two samples in for each sample out.
        // For example, 10 gives 5, and an odd 11 also gives 5.
        return inputSize / 2
    }

    override fun run() {}

    companion object {
        /**
         * This shared instance uses kind 17, which matches none of the checked kinds (9, 11, 26),
         * so every kind switch takes its default branch.
         */
        @JvmField
        val INSTANCE: StubHandler = StubHandler(17)

        @JvmStatic
        fun listPairOf(first: ArrayList<*>, second: AbstractList<*>): ListPair {
            return ListPair(first, second)
        }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float) = Path().apply {
            // The path holds a single open straight segment from the start point to the end point.
            moveTo(startX, startY)
            lineTo(endX, endY)
        }

        @JvmStatic
        fun libraryFileName(name: String): String {
            // Names already shaped as lib*.so are kept. Others go through System.mapLibraryName;
            // for example, on Android "foo" becomes "libfoo.so".
            return if (name.startsWith("lib") && name.endsWith(".so")) name else System.mapLibraryName(name)
        }
    }
}
