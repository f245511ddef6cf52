/*
 * Bundles many unrelated callbacks, factories and helpers into one class, whose behaviour is fixed
 * at construction by two fields: an integer tag and an untyped target. Each constructor picks a
 * tag and builds or stores a target. Each interface method casts target to the one type it needs,
 * so an instance works only for the methods that match how it was built; any other call fails with
 * ClassCastException. The groups cover RTSP and merging media-period callbacks, ground-overlay
 * option setters, native-ad loading, content-info wrapping, Glide URI loaders, a one-segment DASH
 * index and a crash-report continuation. The companion helpers and the instance methods
 * equalTypes, isSubtypeOf and capture compare Kotlin types: the first two call each other
 * recursively, search supertypes through findCorrespondingSupertype and read variance through the
 * projection helpers, with target serving as the TypeCheckingProcedureCallbacks.
 */
package app.bridge

import D6.L1_2
import D6.P1_2
import D6.m0_2
import Oe.SubtypingRepresentatives
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import com.google.android.exoplayer2.source.SampleQueue.UpstreamFormatChangedListener
import com.google.android.exoplayer2.source.SequenceableLoader.Callback
import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.LayoutInflater
import android.view.View
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException
import androidx.work.impl.WorkDatabase
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import io.flutter.plugins.googlemobileads.FlutterPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.ic_2
import io.flutter.plugins.googlemobileads.FlutterNativeAd
import com.google.android.gms.internal.ads.ki
import com.google.android.gms.internal.ads.c_2
import com.google.android.gms.internal.ads.qt
import com.google.android.gms.internal.ads.x2_2
import com.google.android.gms.internal.ads.zzapy
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt as z1
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.SuccessContinuation
import com.naver.ads.internal.NeloErrorLog
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.collect.ImmutableList
import io.sentry.h1_2
import java.io.IOException
import java.io.InputStream
import com.google.android.gms.tasks.CancellationToken
import task.deferred.DeferredImpl
import Q0.MergingMediaPeriod
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.android.exoplayer2.source.rtsp.RtpDataLoadable
import com.google.android.exoplayer2.source.rtsp.RtpLoadInfo
import com.google.android.exoplayer2.source.rtsp.RtspLoaderWrapper
import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod
import com.google.android.exoplayer2.source.rtsp.RtspMediaTrack
import com.google.android.exoplayer2.source.rtsp.RtspSessionTiming
import com.google.android.exoplayer2.source.rtsp.RtspTrackTiming
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.google.android.material.behavior.SwipeDirectionAccess
import com.google.android.gms.common.internal.Preconditions
import io.flutter.plugins.googlemaps.GroundOverlaySink
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.Loader.Loadable
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.dash.DashSegmentIndex
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
import java.lang.ref.WeakReference
import java.net.BindException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import Pe.EnrichedProjectionKind
import Pe.SubtypePathNode
import Pe.reportNullCaptureType
import ia.debugInfo
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.CapturedTypeApproximationKt

/**
 * Methods of the implemented interfaces share no state beyond tag and target, so which ones are
 * callable depends only on the constructor that was used; a method whose cast does not match
 * target throws ClassCastException.
 */
class TaggedWrapper :
    ModelLoaderFactory<Uri, InputStream>,
    AssetFetcherFactory<InputStream>,
    LocalUriFetcherFactory<InputStream>,
    P1_2,
    qt,
    GroundOverlaySink,
    Q5.b_2,
    x2_2,
    AnalyticsEventLogger,
    W.ContentInfoCompatImpl,
    SuccessContinuation<Settings?, Void?>,
    N0.i_2,
    Callback<SequenceableLoader>,
    DashSegmentIndex,
    AccessibilityViewCommand,
    aa.e_2,
    Loader.Callback<Loadable>,
    UpstreamFormatChangedListener,
    NativeAd.OnNativeAdLoadedListener {

    /**
     * Read only by the tag-only constructor, build(factory) and toString; every other method
     * ignores it and relies on the type of target.
     */
    @JvmField
    val tag: Int

    /**
     * Set exactly once in each constructor; each method casts it to its own expected type, for
     * example RtspMediaPeriod, GroundOverlayOptions or ContentInfo.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, tag: Int) {
        // The general constructor trusts the caller to pair tag and target; nothing checks that
        // they agree.
        this.tag = tag
        this.target = target
    }

    constructor(source: c_2, delegate: ki) {
        tag = 5
        target = delegate
        // Both fields are assigned before this instance is passed to source.j, so any callback
        // that arrives during that call already sees tag 5 and the delegate as target.
        source.j(F7.b_2(this, 1))
    }

    constructor(provider: CancellationToken?) {
        tag = 19
        // The deferred exists before the cancel listener is registered, so the listener always
        // finds it; the task getter returns this same object.
        target = DeferredImpl()
        if (provider != null) {
            // With a null provider nothing is registered, and `target` keeps a fresh DeferredImpl.
            // A cancel request cancels the deferred.
            provider.onCanceledRequested { (target as DeferredImpl).trySetCanceled() }
        }
    }

    constructor(storageManager: StorageManager, samWithReceiverResolvers: Iterable<*>) {
        tag = 9
        // Only the resolver iterable is kept as target, with tag 9.
        target = samWithReceiverResolvers
        storageManager.createCacheWithNullableValues<Any, Any>()
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(workDatabase: WorkDatabase) {
        tag = 12
        target = workDatabase
    }

    constructor(items: ImmutableList<*>) {
        tag = 29
        target = ImmutableList.copyOf(items)
    }

    constructor(nativeAd: FlutterNativeAd) {
        tag = 10
        // A weak reference does not keep the ad alive; once it is collected, onNativeAdLoaded
        // drops the loaded ad without doing anything.
        target = WeakReference(nativeAd)
    }

    constructor(info: ContentInfo) {
        tag = 26
        // Tag 26 also makes toString print the wrapped ContentInfo.
        target = info
    }

    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            // Tag 8 starts with h true, i 0, anchor j and k at 0.5 and l false; setVisible,
            // setTransparency, setAnchor and setClickable later overwrite these same fields.
            8 -> {
                val options = GroundOverlayOptions()
                options.h = true
                options.i = 0.0f
                options.j = 0.5f
                options.k = 0.5f
                options.l = false
                target = options
            }

            24 -> {
                target = P0.x_2(14)
            }

            else -> {
                // Every tag other than 8 and 24 gets a FlagSet.Builder, which only addIf writes
                // to.
                target = FlagSet.Builder()
            }
        }
    }

    companion object {
        /**
         * Breadth-first search from subtype over declared supertypes, where each queued node
         * remembers the node it came from. Once a node's constructor matches that of supertype,
         * the path is walked back to the root, and each parent's arguments are substituted into
         * the found type. The first match is therefore reached through the fewest supertype steps.
         * Returns null when no path reaches the constructor.
         */
        @JvmStatic
        fun findCorrespondingSupertype(
            subtype: KotlinType?,
            supertype: KotlinType?,
            callbacks: TypeCheckingProcedureCallbacks?
        ): KotlinType? {
            // reportNull returns Nothing, so each check throws IllegalArgumentException and the
            // parameters are treated as non-null afterwards; indices 2, 3 and 4 name subtype,
            // supertype and typeCheckingProcedureCallbacks of findCorrespondingSupertype.
            if (subtype == null) {
                reportNull(2)
            }
            if (supertype == null) {
                reportNull(3)
            }
            if (callbacks == null) {
                reportNull(4)
            }

            val queue = ArrayDeque<SubtypePathNode>()
            // The root node has no previous node, and that null is what ends the walk-back loop
            // below.
            queue.add(SubtypePathNode(subtype, null))

            val supertypeConstructor = supertype.constructor

            while (!queue.isEmpty()) {
                val node = queue.poll()
                var current: KotlinType = node.type
                val typeConstructor = current.constructor
                // The match test goes through the callbacks rather than plain equality, so the
                // callbacks decide which constructors count as equal.
                if (callbacks.assertEqualTypeConstructors(typeConstructor, supertypeConstructor)) {
                    // Nullability is gathered along the whole path: if any type from the match
                    // back to the root is marked nullable, the result is nullable. Example: a
                    // nullable subtype A? whose path A to B to C ends in a non-null C yields C?.
                    var nullable = current.isMarkedNullable
                    var parent = node.previous
                    // Each parent replaces the parameters in the current type with its own
                    // arguments. Example: for class A<T> : B<T> and subtype A<Int>, the matched
                    // B<T> becomes B<Int> at the parent A<Int>.
                    while (parent != null) {
                        val parentType = parent.type
                        // A parent with any non-invariant argument is substituted with captured types,
                        // then approximated. A fully invariant one goes through TypeSubstitutor directly.
                        val substituted: KotlinType =
                            if (parentType.arguments.any { (it as TypeProjection).projectionKind != Variance.INVARIANT }) {
                                val substitution = z1.wrapWithCapturingSubstitution(TypeConstructorSubstitution.create(parentType.constructor, parentType.arguments), true)
                                CapturedTypeApproximationKt.approximateCapturedTypes(TypeSubstitutor.create(substitution).safeSubstitute(current, Variance.INVARIANT)).upper
                            } else {
                                TypeSubstitutor.create(TypeConstructorSubstitution.create(parentType.constructor, parentType.arguments)).safeSubstitute(current, Variance.INVARIANT)
                            }
                        nullable = nullable || parentType.isMarkedNullable
                        parent = parent.previous
                        current = substituted
                    }
                    // The constructor must survive substitution unchanged; if the callbacks
                    // disagree, an AssertionError reports both constructors and the repeated
                    // comparison result.
                    val substitutedConstructor = current.constructor
                    if (callbacks.assertEqualTypeConstructors(substitutedConstructor, supertypeConstructor)) {
                        return TypeUtils.makeNullableAsSpecified(current, nullable)
                    }
                    throw AssertionError(
                        "Type constructors should be equals!\n" +
                                "substitutedSuperType: " + debugInfo(substitutedConstructor) + ", \n\n" +
                                "supertype: " + debugInfo(supertypeConstructor) + " \n" +
                                callbacks.assertEqualTypeConstructors(substitutedConstructor, supertypeConstructor)
                    )
                }
                // Declared supertypes are written in terms of this constructor's own parameters,
                // which is why the walk-back above must substitute them level by level.
                for (immediateSupertype in typeConstructor.supertypes) {
                    queue.add(SubtypePathNode(immediateSupertype, node))
                }
            }

            return null
        }

        @JvmStatic
        fun connectionTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            // Never returns an empty list: without the internet capability, or with a null
            // argument, the result is ["none"].
            val types = ArrayList<String>()
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                // Labels come in a fixed order and several can apply at once; Wi-Fi with a VPN
                // gives ["wifi", "vpn"], and Wi-Fi Aware also counts as wifi.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                    types.add("wifi")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    types.add("ethernet")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    types.add("vpn")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    types.add("mobile")
                }
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    types.add("bluetooth")
                }
                // An internet-capable network with none of the listed transports is reported as
                // ["other"].
                if (types.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    types.add("other")
                }
            }
            if (types.isEmpty()) {
                types.add("none")
            }
            return types
        }

        /**
         * When the argument is invariant, the two variances are swapped, so the parameter's
         * declared variance decides the result. Conflicting in and out give STAR. Examples:
         * parameter in with an invariant argument gives IN; parameter out with argument in gives
         * STAR; parameter invariant with argument out gives OUT; both invariant gives INVARIANT.
         */
        @JvmStatic
        fun getEffectiveProjectionKind(typeArgument: TypeProjection, typeParameter: TypeParameterDescriptor?): EnrichedProjectionKind {
            // The lazy message calls reportNull(13), which throws its own IllegalArgumentException
            // naming typeParameter before checkNotNull could build a message.
            checkNotNull(typeParameter) { reportNull(13) }
            var parameterVariance = typeParameter.variance
            var argumentVariance = typeArgument.projectionKind
            if (argumentVariance == Variance.INVARIANT) {
                val swapped = parameterVariance
                parameterVariance = argumentVariance
                argumentVariance = swapped
            }
            if (parameterVariance == Variance.IN_VARIANCE && argumentVariance == Variance.OUT_VARIANCE) {
                return EnrichedProjectionKind.STAR
            }
            if (parameterVariance == Variance.OUT_VARIANCE && argumentVariance == Variance.IN_VARIANCE) {
                return EnrichedProjectionKind.STAR
            }
            return EnrichedProjectionKind.fromVariance(argumentVariance)
        }

        @JvmStatic
        fun getInType(argument: TypeProjection, parameter: TypeParameterDescriptor): KotlinType {
            // When either side is `out`, the argument fixes no lower bound, so the bound from
            // DescriptorUtilsKt.getBuiltIns(parameter).nothingType is used. A null result is a return-value violation (index
            // 10).
            val type = if (argument.projectionKind != Variance.OUT_VARIANCE && parameter.variance != Variance.OUT_VARIANCE) {
                // Example: argument String with a parameter declared in T gives String, while
                // argument out String gives the built-in Nothing.
                argument.type
            } else {
                DescriptorUtilsKt.getBuiltIns(parameter).nothingType
            }
            return type ?: reportNull(10)
        }

        @JvmStatic
        fun getOutType(argument: TypeProjection, parameter: TypeParameterDescriptor): KotlinType {
            // Mirror of getInType: an `in` on either side falls back to DescriptorUtilsKt.getBuiltIns(parameter).nullableAnyType.
            // Null is reported with index 7.
            val type = if (argument.projectionKind != Variance.IN_VARIANCE && parameter.variance != Variance.IN_VARIANCE) {
                // Example: argument out Int gives Int, while argument in Int, or a parameter
                // declared in, gives the built-in nullable Any.
                argument.type
            } else {
                DescriptorUtilsKt.getBuiltIns(parameter).nullableAnyType
            }
            return type ?: reportNull(7)
        }

        // Throws the @NotNull violation for the argument or return value identified by the index.
        @JvmStatic
        fun reportNull(i: Int): Nothing {
            // Indices 7 and 10 report return values, with two format arguments and an
            // IllegalStateException; all other indices report parameters, with three arguments and
            // an IllegalArgumentException. Example: index 13 gives "Argument for @NotNull
            // parameter 'typeParameter' of
            // kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure.getEffectiveProjectionKind
            // must not be null".
            val format = if (i != 7 && i != 10) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            val args = arrayOfNulls<Any>(if (i != 7 && i != 10) 3 else 2)
            // Indices not listed, such as 0, 2, 15 and 17, fall through to "subtype".
            args[0] = when (i) {
                1, 3, 16, 18 -> "supertype"
                4 -> "typeCheckingProcedureCallbacks"
                5, 8, 21 -> "parameter"
                6, 9 -> "argument"
                7, 10 -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
                11 -> "type1"
                12 -> "type2"
                13 -> "typeParameter"
                14 -> "typeArgument"
                19 -> "subtypeArgumentProjection"
                20 -> "supertypeArgumentProjection"
                else -> "subtype"
            }
            // For return-value reports, the class already fills slot 0, so slot 1 holds the method
            // name instead of the class.
            args[1] = when (i) {
                7 -> "getOutType"
                10 -> "getInType"
                else -> "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
            }
            // Indices 7 and 10 write nothing here because their array has only two slots, and a
            // third write would be out of bounds.
            when (i) {
                5, 6 -> args[2] = "getOutType"
                7, 10 -> {}
                8, 9 -> args[2] = "getInType"
                11, 12 -> args[2] = "equalTypes"
                13, 14 -> args[2] = "getEffectiveProjectionKind"
                15, 16 -> args[2] = "isSubtypeOf"
                17, 18 -> args[2] = "checkSubtypeForTheSameConstructor"
                19, 20, 21 -> args[2] = "capture"
                else -> args[2] = "findCorrespondingSupertype"
            }
            val message = String.format(format, *args)
            throw if (i != 7 && i != 10) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }

    /**
     * The four ContentInfo accessors all read the same wrapped object; getWrapped hands it back
     * without copying.
     */
    override fun getFlags(): Int = (target as ContentInfo).flags

    override fun getClip(): ClipData = (target as ContentInfo).clip

    override fun getSource(): Int = (target as ContentInfo).source

    override fun getWrapped(): ContentInfo = target as ContentInfo

    /**
     * The duration passed on is the wall-clock time elapsed since startTimeMillis, together with
     * the code and message.
     */
    override fun q(startTimeMillis: Long, message: String?, code: Int) {
        (target as G5.e_2).h.B(code, System.currentTimeMillis() - startTimeMillis, null, null, message)
    }

    /**
     * The same elapsed-time calculation as in q, here without a message.
     */
    override fun d(code: Int, startTimeMillis: Long) {
        (target as G5.e_2).h.z(code, System.currentTimeMillis() - startTimeMillis)
    }

    /**
     * Every event is forwarded under the fixed origin "clx", with its name and parameters
     * unchanged.
     */
    override fun logEvent(name: String, params: Bundle?) {
        (target as AnalyticsConnector).logEvent("clx", name, params)
    }

    override fun p(bundle: Bundle?, appId: String?, eventName: String?) {
        val service = target as L1_2
        // TextUtils.isEmpty is true for null as well as for "", so in both cases the event is not
        // queued and at most a warning is logged; nothing at all happens when service.l is null.
        if (TextUtils.isEmpty(appId)) {
            val log = service.l
            if (log != null) {
                val logger = log.i
                m0_2.f(logger)
                logger.g.g(eventName, "AppId not known when logging event")
            }
        } else {
            service.m0().u1(A5.g_2(this, appId, eventName, bundle))
        }
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {
        loadable as RtpDataLoadable
    }

    /**
     * As a DashSegmentIndex, the instance describes exactly one segment: number 0, starting at
     * time 0 and lasting the whole period. Example: for a period of 10000000 microseconds,
     * getDurationUs(0, 10000000) returns 10000000, and getSegmentNum returns 0 for every time.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long = 1L

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long = periodDurationUs

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long = 0L

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long =
        -9223372036854775807L

    override fun getSegmentCount(periodDurationUs: Long): Long = 1L

    override fun getTimeUs(segmentNum: Long): Long = 0L

    /**
     * Reports the index as explicit, with the single segment defined above.
     */
    override fun isExplicit(): Boolean = true

    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val dataLoadable = loadable as RtpDataLoadable
        val period = target as RtspMediaPeriod
        // With a nonzero buffered position, only the first loader wrapper whose loadable matches
        // is canceled. The search then stops and the method returns without retrying over TCP.
        if (period.getBufferedPositionUs() != 0L) {
            for (index in 0 until period.rtspLoaderWrappers.size) {
                val loaderWrapper = period.rtspLoaderWrappers[index] as RtspLoaderWrapper
                if (loaderWrapper.loadInfo.loadable == dataLoadable) {
                    loaderWrapper.cancelLoad()
                    break
                }
            }
            // Playback end is signalled after the loop whether or not a matching wrapper was found
            // and canceled.
            period.rtspClient.signalPlaybackEnded()
            return
        }
        // With a buffered position of zero, playback switches to RTP over TCP, unless TCP is
        // already in use, in which case nothing happens.
        if (!period.isUsingRtpTcp) {
            period.retryWithRtpTcp()
        }
    }

    fun addIf(flag: Int, condition: Boolean) {
        // Only instances built by the tag-only constructor with a tag other than 8 or 24 hold a
        // FlagSet.Builder here.
        val builder = target as FlagSet.Builder
        // A false condition leaves the builder unchanged, so callers can pass every flag together
        // with its own test.
        if (condition) {
            builder.add(flag)
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        val reference = target as WeakReference<*>
        // If the FlutterNativeAd has been collected, the loaded ad is ignored: no view is built,
        // no paid-event listener is set and onAdLoaded is not reported.
        val referent = reference.get()
        if (referent != null) {
            val owner = referent as FlutterNativeAd
            val templateStyle = owner.nativeTemplateStyle
            if (templateStyle != null) {
                // Inflates the layout resource of the template type without a parent, and the root
                // view must be a TemplateView for the cast to succeed.
                val view = (owner.context.getSystemService("layout_inflater") as LayoutInflater).inflate(
                    templateStyle.templateType.resourceId(),
                    null
                ) as TemplateView
                val style = NativeTemplateStyle()

                // Only non-null style parts overwrite the style's defaults. Each of the four text
                // styles writes the same four properties into its own set of slots.
                val background = templateStyle.mainBackgroundColor
                background?.let { style.mainBackgroundColor = it }

                val firstText = templateStyle.callToActionStyle
                firstText?.let { textStyle ->
                    textStyle.backgroundColor?.let { style.callToActionBackgroundColor = it }
                    textStyle.textColor?.let { style.callToActionTypefaceColor = it.color }
                    textStyle.fontStyle?.let { style.callToActionTextTypeface = it.typeface }
                    textStyle.size?.let { style.callToActionTextSize = it }
                }

                val secondText = templateStyle.primaryTextStyle
                secondText?.let { textStyle ->
                    textStyle.backgroundColor?.let { style.primaryTextBackgroundColor = it }
                    textStyle.textColor?.let { style.primaryTextTypefaceColor = it.color }
                    textStyle.fontStyle?.let { style.primaryTextTypeface = it.typeface }
                    textStyle.size?.let { style.primaryTextSize = it }
                }

                val thirdText = templateStyle.secondaryTextStyle
                thirdText?.let { textStyle ->
                    textStyle.backgroundColor?.let { style.secondaryTextBackgroundColor = it }
                    textStyle.textColor?.let { style.secondaryTextTypefaceColor = it.color }
                    textStyle.fontStyle?.let { style.secondaryTextTypeface = it.typeface }
                    textStyle.size?.let { style.secondaryTextSize = it }
                }

                val fourthText = templateStyle.tertiaryTextStyle
                fourthText?.let { textStyle ->
                    textStyle.backgroundColor?.let { style.tertiaryTextBackgroundColor = it }
                    textStyle.textColor?.let { style.tertiaryTextTypefaceColor = it.color }
                    textStyle.fontStyle?.let { style.tertiaryTextTypeface = it.typeface }
                    textStyle.size?.let { style.tertiaryTextSize = it }
                }

                // Styles are applied to the view before the ad is attached, and the view is stored
                // on the owner in between.
                view.setStyles(style)
                owner.templateView = view
                view.setNativeAd(ad)
            } else {
                // Without a template style, no view is inflated; the native ad view is made from the ad
                // by the app's factory.
                owner.nativeAdView = owner.adFactory.createNativeAd(ad, owner.customOptions)
            }
            // Both branches reach this point, so the paid-event listener is set and the load is
            // reported only after a template view or a factory view exists.
            val manager = owner.manager
            ad.setOnPaidEventListener(FlutterPaidEventListener(manager, owner))
            manager.onAdLoaded(owner.adId, ad.responseInfo)
        }
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        // Tag 0 needs target to be an AssetManager and uses this instance as its asset fetcher
        // factory through buildFetcher; every other tag gives a UriLoader that calls build(uri),
        // which needs target to be a ContentResolver.
        return when (tag) {
            0 -> AssetUriLoader(target as AssetManager, this)
            else -> UriLoader(this)
        }
    }

    /**
     * Nothing is held that would need releasing.
     */
    override fun teardown() {}

    override fun build(uri: Uri?): DataFetcher<InputStream> {
        return StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun buildFetcher(manager: AssetManager?, path: String?): DataFetcher<InputStream> {
        // Uses the AssetManager passed in, not target.
        return StreamAssetPathFetcher(manager, path)
    }

    override fun onLoadError(loadable: Loadable, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): Loader.LoadErrorAction {
        val dataLoadable = loadable as RtpDataLoadable
        val period = target as RtspMediaPeriod
        // A failure before the period is prepared is kept as the preparation error. After it, a
        // BindException cause returns Loader.RETRY for the first three failures, since the retry count is
        // read before the increment (0, 1, 2). The fourth and later failures fall through to
        // Loader.DONT_RETRY. Any other error is wrapped and kept as the playback exception.
        if (!period.prepared) {
            period.preparationError = error
        } else if (error.cause is BindException) {
            if (period.portBindingRetryCount++ < 3) {
                return Loader.RETRY
            }
        } else {
            // The wrapping exception is labelled with the track URI of the failed loadable.
            period.playbackException = RtspPlaybackException(dataLoadable.rtspMediaTrack.uri.toString(), error)
        }
        return Loader.DONT_RETRY
    }

    override fun onUpstreamFormatChanged(format: Format) {
        val period = target as RtspMediaPeriod
        // maybeFinishPrepare is posted to the period's handler instead of being called here, so it
        // runs after this callback returns, on the handler's thread; the new format itself is not
        // used.
        period.handler.post(period::maybeFinishPrepare)
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so the added 360 and the second % bring every
     * bearing into the range 0 to 360. Example: -90 gives (-90 + 360) % 360 = 270, and 450 gives
     * (90 + 360) % 360 = 90.
     */
    override fun setBearing(bearing: Float) {
        (target as GroundOverlayOptions).f = (bearing % 360.0f + 360.0f) % 360.0f
    }

    /**
     * Stored without any range check.
     */
    override fun setZIndex(g: Float) {
        (target as GroundOverlayOptions).g = g
    }

    override fun setImage(image: BitmapDescriptor?) {
        val options = target as GroundOverlayOptions
        options.a = image
    }

    override fun setPosition(position: LatLng?, width: Float?, height: Float?) {
        val options = target as GroundOverlayOptions
        // With a height, both sizes are checked and stored. Without one, only the width is checked
        // and d is set to -1.0f. A null width throws NullPointerException in both branches. All
        // checks run before any write, so a rejected call leaves the options unchanged. Example:
        // setPosition(p, 100f, null) stores c = 100 and d = -1.
        if (height != null) {
            val widthValue: Float = width!!
            val heightValue: Float = height
            // Fails with IllegalStateException once setPositionFromBounds has stored bounds in e.
            Preconditions.checkState(options.e == null, "Position has already been set using positionFromBounds")
            Preconditions.checkArgument(widthValue >= 0.0f, "Width must be non-negative")
            Preconditions.checkArgument(heightValue >= 0.0f, "Height must be non-negative")
            options.b = position
            options.c = widthValue
            options.d = heightValue
        } else {
            val widthValue: Float = width!!
            Preconditions.checkState(options.e == null, "Position has already been set using positionFromBounds")
            Preconditions.checkArgument(widthValue >= 0.0f, "Width must be non-negative")
            options.b = position
            options.c = widthValue
            options.d = -1.0f
        }
    }

    override fun setPositionFromBounds(bounds: LatLngBounds?) {
        val options = target as GroundOverlayOptions
        val position = options.b
        // Bounds and an explicit position exclude each other; this is the mirror of the check in
        // setPosition().
        Preconditions.checkState(position == null, "Position has already been set using position: " + position)
        options.e = bounds
    }

    /**
     * Anchor values are stored without a range check, replacing the 0.5 defaults.
     */
    override fun setAnchor(anchorU: Float, anchorV: Float) {
        val options = target as GroundOverlayOptions
        options.j = anchorU
        options.k = anchorV
    }

    override fun setClickable(clickable: Boolean) {
        val options = target as GroundOverlayOptions
        options.l = clickable
    }

    override fun setTransparency(transparency: Float) {
        val options = target as GroundOverlayOptions
        // The check runs before the write, so a value such as 1.5 throws IllegalArgumentException
        // and i keeps its old value.
        Preconditions.checkArgument(transparency >= 0.0f && transparency <= 1.0f, "Transparency must be in the range [0..1]")
        options.i = transparency
    }

    /**
     * Overwrites the true set by the tag 8 constructor.
     */
    override fun setVisible(visible: Boolean) {
        (target as GroundOverlayOptions).h = visible
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // When the behaviour allows dismissal, the view is moved a full width sideways, made
        // transparent and reported to the listener; otherwise nothing changes and false is
        // returned.
        if (behavior.canSwipeDismissView(view)) {
            val rtl = view.layoutDirection == 1
            val swipeDirection = SwipeDirectionAccess.swipeDirection(behavior)
            // The offset is negative when swipeDirection is 0 in a right-to-left layout or 1 in a
            // left-to-right layout, and positive otherwise. Example: a left-to-right layout with
            // swipeDirection 0 moves the view right by its width.
            view.offsetLeftAndRight(
                if (swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl) -view.width else view.width
            )
            view.alpha = 0.0f
            val listener = behavior.listener
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    override fun h(error: zzapy?) {
        (target as ic_2).c(error)
    }

    /**
     * The child's request is re-raised with the merging period as its source, so the outer
     * callback only ever sees the merged period; the cast of source only checks its type.
     */
    override fun onContinueLoadingRequested(source: SequenceableLoader) {
        source as MediaPeriod
        val mergingPeriod = target as MergingMediaPeriod
        mergingPeriod.callback.onContinueLoadingRequested(mergingPeriod)
    }

    /**
     * The message is always kept, and the cause is attached only when one is given.
     */
    fun setSessionError(message: String, cause: IOException?) {
        (target as RtspMediaPeriod).preparationError = if (cause == null) IOException(message)
        else IOException(message, cause)
    }

    fun onPlaybackException(error: RtspPlaybackException) {
        val udpUnsupported = error is RtspUdpUnsupportedTransportException
        val period = target as RtspMediaPeriod
        // A UDP-unsupported failure retries over TCP only while TCP is not in use yet. In every
        // other case the error is kept as the playback exception.
        if (udpUnsupported && !period.isUsingRtpTcp) {
            period.retryWithRtpTcp()
        } else {
            period.playbackException = error
        }
    }

    /**
     * AVIF needs SDK 34 or later, HEIC and HEIF need 26 or later, and JPEG, WebP, BMP and PNG are
     * always given create(4). Any other image type, or a supported type on a lower SDK, falls out
     * of the when and gets create(1); a missing or non-image MIME type gets create(0). Example:
     * "image/avif" on SDK 33 gives create(1).
     */
    override fun supportsFormat(format: Format): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && MimeTypes.isImage(mimeType)) {
            val sdkInt = Util.SDK_INT
            when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) {
                    return RendererCapabilities.create(4)
                }

                "image/heic", "image/heif" -> if (sdkInt >= 26) {
                    return RendererCapabilities.create(4)
                }

                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return RendererCapabilities.create(4)
            }
            return RendererCapabilities.create(1)
        }
        return RendererCapabilities.create(0)
    }

    /** Tag 19: the deferred this source completes. */
    val task: DeferredImpl
        get() = target as DeferredImpl

    /**
     * The cancellation token is ignored; the result only wraps target.
     */
    override fun t(provider: CancellationToken?): app.common.LazyRequestBase {
        return app.ads.support2.ErrorEventAdapter(target as NeloErrorLog)
    }

    /**
     * Both branches return a task that is already complete with null, so the continuation does not
     * carry the outcome of sendReports.
     */
    override fun then(settings: Settings?): Task<Void?> {
        val task: Task<Void?>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            // App exception events are logged first, then cached reports are sent on the
            // background executor, and finally the unsent-reports signal is completed.
            val holder = target as h1_2
            (holder.secondary as CrashlyticsController).logAnalyticsAppExceptionEvents()
            val controller = holder.secondary as CrashlyticsController
            controller.reportManager.sendReports(controller.backgroundWorker.executor, null)
            controller.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    override fun toString(): String {
        return when (tag) {
            // Only tag 26 prints the wrapped ContentInfo inside braces; every other tag uses the
            // inherited toString.
            26 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    override fun getFirstSegmentNum(): Long = 0L

    /**
     * Returns the stored RangedUri whatever segment number is asked for, matching the
     * single-segment index above.
     */
    override fun getSegmentUrl(segmentNum: Long): RangedUri = target as RangedUri

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long = 0L

    fun prepareTracks(timeline: RtspSessionTiming, tracks: ImmutableList<*>) {
        // One loader wrapper is created per track, with the track's list position as its index,
        // and each starts loading as soon as it is added. The listener is told about the timeline
        // only after all have started; with an empty list it is still told.
        val period = target as RtspMediaPeriod
        var index = 0
        while (index < tracks.size) {
            val track = tracks[index] as RtspMediaTrack
            val loaderWrapper = RtspLoaderWrapper(period, track, index, period.rtpDataChannelFactory)
            period.rtspLoaderWrappers.add(loaderWrapper)
            loaderWrapper.startLoading()
            index++
        }
        period.listener.onSourceInfoRefreshed(timeline)
    }

    fun onTrackTimings(startPositionUs: Long, timings: ImmutableList<*>) {
        // Collects the path of each timing's URI; Assertions.checkNotNull throws if any URI has no
        // path.
        val paths = ArrayList<String?>(timings.size)
        for (index in 0 until timings.size) {
            val path = (timings[index] as RtspTrackTiming).uri.path
            Assertions.checkNotNull(path)
            paths.add(path)
        }
        val period = target as RtspMediaPeriod
        var loaderIndex = 0
        while (loaderIndex < period.selectedLoadInfos.size) {
            // Any loader whose path is missing from the timings tells the listener that seeking is
            // unsupported. The pending seeks are dropped only while a seek is pending.
            if (!paths.contains((period.selectedLoadInfos[loaderIndex] as RtpLoadInfo).getTrackUri().path)) {
                period.listener.onSeekingUnsupported()
                if (period.isSeekPending()) {
                    period.notifyDiscontinuity = true
                    period.pendingSeekPositionUs = C.TIME_UNSET
                    period.requestedSeekPositionUs = C.TIME_UNSET
                    period.pendingSeekPositionUsForTcpRetry = C.TIME_UNSET
                }
            }
            loaderIndex++
        }
        // Each timing is matched to its loadable by URI, and timings without a matching loadable
        // are skipped.
        for (index in 0 until timings.size) {
            val timing = timings[index] as RtspTrackTiming
            val loadable = period.getLoadableByTrackUri(timing.uri)
            if (loadable != null) {
                val rtpTimestamp = timing.rtpTimestamp
                loadable.setTimestamp(rtpTimestamp)
                loadable.setSequenceNumber(timing.sequenceNumber)
                // The start position is applied only when the pending seek position equals
                // the requested one.
                if (period.isSeekPending() && period.pendingSeekPositionUs == period.requestedSeekPositionUs) {
                    loadable.seekToUs(startPositionUs, rtpTimestamp)
                }
            }
        }
        // When the positions match, the seek was served above and both are cleared. Otherwise the
        // pending position is cleared and seekToUs runs again for the requested position.
        if (period.isSeekPending()) {
            if (period.pendingSeekPositionUs == period.requestedSeekPositionUs) {
                period.pendingSeekPositionUs = C.TIME_UNSET
                period.requestedSeekPositionUs = C.TIME_UNSET
            } else {
                period.pendingSeekPositionUs = C.TIME_UNSET
                period.seekToUs(period.requestedSeekPositionUs)
            }
        } else if (period.pendingSeekPositionUsForTcpRetry != -9223372036854775807L && period.isUsingRtpTcp) {
            period.seekToUs(period.pendingSeekPositionUsForTcpRetry)
            period.pendingSeekPositionUsForTcpRetry = C.TIME_UNSET
        }
    }

    fun onChildPrepared() {
        val mergingPeriod = target as MergingMediaPeriod
        // Every child counts the pending children down. Only the last one to finish builds the merged groups.
        if (--mergingPeriod.childrenPendingPreparation > 0) {
            return
        }
        // Two passes over the same children: the first sums their group counts to size the array,
        // and the second copies the groups in child order. Example: children with 2 and 1 groups
        // give [child0 group0, child0 group1, child1 group0].
        var groupCount = 0
        for (child in mergingPeriod.periods) {
            groupCount += child.trackGroups.length
        }
        val trackGroups = arrayOfNulls<TrackGroup>(groupCount)
        var groupIndex = 0
        for (child in mergingPeriod.periods) {
            val childGroupCount = child.trackGroups.length
            for (childIndex in 0 until childGroupCount) {
                trackGroups[groupIndex++] = child.trackGroups.get(childIndex)
            }
        }
        // Both passes read the same lengths, so every slot is filled and requireNoNulls does not
        // throw.
        mergingPeriod.trackGroups = TrackGroupArray(*trackGroups.requireNoNulls())
        mergingPeriod.callback.onPrepared(mergingPeriod)
    }

    /**
     * A nested class is resolved by first resolving its declaring class recursively and then
     * looking up its simple name in that class's inner-class scope. A top-level class is looked up
     * in the first package fragment of its parent package. Returns null when the outer class, the
     * fragment or a ClassDescriptor is missing. Example: for Outer.Inner, Outer is resolved first
     * and "Inner" is looked up in its scope.
     */
    fun findClass(javaClass: ReflectJavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        val origin = LightClassOriginKind.SOURCE
        if (origin == null) {
            return null
        }
        val type = javaClass.element
        val declaringClass = type.declaringClass
        val outerJavaClass = if (declaringClass != null) ReflectJavaClass(declaringClass) else null
        if (outerJavaClass != null) {
            val outerClass = findClass(outerJavaClass)
            val scope = outerClass?.unsubstitutedInnerClassesScope
            val classifier = scope?.getContributedClassifier(Name.identifier(type.simpleName), NoLookupLocation.FROM_JAVA_LOADER)
            return classifier as? ClassDescriptor
        }
        val parent = fqName.parent()
        val fragment = (target as LazyJavaPackageFragmentProvider).getPackageFragments(parent).firstOrNull()
        if (fragment != null) {
            val resolver = fragment.getMemberScope()
            return resolver.getContributedClassifier(Name.identifier(type.simpleName), NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }
        return null
    }

    fun equalTypes(type1: KotlinType?, type2: KotlinType?): Boolean {
        // Indices 11 and 12 name type1 and type2 of equalTypes.
        checkNotNull(type1) { reportNull(11) }
        checkNotNull(type2) { reportNull(12) }

        return when {
            // Identical instances are equal without any further checks.
            type1 === type2 -> true
            FlexibleTypesKt.isFlexible(type1) -> when {
                // Two flexible types are equal when neither is an error type and each is a subtype
                // of the other.
                FlexibleTypesKt.isFlexible(type2) -> !KotlinTypeKt.isError(type1) && !KotlinTypeKt.isError(type2) &&
                        isSubtypeOf(type1, type2) && isSubtypeOf(type2, type1)

                else -> isSubtypeOf(FlexibleTypesKt.asFlexibleType(type1).lowerBound, type2) && isSubtypeOf(type2, FlexibleTypesKt.asFlexibleType(type1).upperBound)
            }

            FlexibleTypesKt.isFlexible(type2) -> isSubtypeOf(FlexibleTypesKt.asFlexibleType(type2).lowerBound, type1) && isSubtypeOf(type1, FlexibleTypesKt.asFlexibleType(type2).upperBound)
            // If only one side is marked nullable, the types differ; if both are, their non-null
            // forms are compared.
            type1.isMarkedNullable != type2.isMarkedNullable -> false
            type1.isMarkedNullable -> equalTypes(TypeUtils.makeNotNullable(type1), TypeUtils.makeNotNullable(type2))
            else -> {
                val constructor1 = type1.constructor
                val constructor2 = type2.constructor
                // target must be the TypeCheckingProcedureCallbacks here, and the same holds for
                // isSubtypeOf.
                if (!(target as TypeCheckingProcedureCallbacks).assertEqualTypeConstructors(constructor1, constructor2)) return false
                val arguments1 = type1.arguments
                val arguments2 = type2.arguments
                // Arguments are compared position by position, so differing counts mean different
                // types.
                if (arguments1.size != arguments2.size) return false

                for (index in arguments1.indices) {
                    val argument1 = arguments1[index] as TypeProjection
                    val argument2 = arguments2[index] as TypeProjection

                    // A pair is skipped only when both arguments are stars; one star against a
                    // concrete argument still has its projection kinds compared.
                    if (!argument1.isStarProjection || !argument2.isStarProjection) {
                        val parameter1 = constructor1.getParameters()[index] as TypeParameterDescriptor
                        val parameter2 = constructor2.getParameters()[index] as TypeParameterDescriptor

                        capture(argument1, argument2, parameter1)

                        if (getEffectiveProjectionKind(argument1, parameter1) != getEffectiveProjectionKind(argument2, parameter2)) {
                            return false
                        }

                        if (!equalTypes(
                                argument1.type,
                                argument2.type,
                            )
                        ) return false
                    }
                }
                true
            }
        }
    }

    /**
     * Changes nothing and returns nothing; the only effect is a failure when an invariant
     * parameter gets a projected sub argument, an invariant super argument and a null super type.
     */
    fun capture(
        subtypeArgumentProjection: TypeProjection?,
        supertypeArgumentProjection: TypeProjection?,
        parameter: TypeParameterDescriptor?
    ) {
        checkNotNull(subtypeArgumentProjection) { reportNull(19) }
        checkNotNull(supertypeArgumentProjection) { reportNull(20) }
        checkNotNull(parameter) { reportNull(21) }

        // Parameters declared in or out return at once.
        if (parameter.variance != Variance.INVARIANT) {
            return
        }

        if (subtypeArgumentProjection.projectionKind != Variance.INVARIANT && supertypeArgumentProjection.projectionKind == Variance.INVARIANT) {
            val type = supertypeArgumentProjection.type
            if (type == null) {
                reportNullCaptureType()
                throw NullPointerException()
            }
        }
    }

    /**
     * Compares arguments through findCorrespondingSupertype and the in and out bounds, with
     * equalTypes used for invariant pairs. Example: for class Box<out T>, Box<String> against
     * Box<Any> checks String against Any for the out bounds, then Nothing against Nothing for the
     * in bounds, because the parameter is out, so the result is true.
     */
    fun isSubtypeOf(subtype: KotlinType?, supertype: KotlinType?): Boolean {
        checkNotNull(subtype) { reportNull(15) }
        checkNotNull(supertype) { reportNull(16) }
        // When a subtyping representative shares the other side's constructor, only nullability is
        // checked: a nullable subtype against a non-null supertype is false, and everything else
        // is true.
        return when {
            (subtype.unwrap() as? SubtypingRepresentatives)?.sameTypeConstructor(supertype) == true -> !(subtype.isMarkedNullable && !supertype.isMarkedNullable)
            (supertype.unwrap() as? SubtypingRepresentatives)?.sameTypeConstructor(subtype) == true -> !(subtype.isMarkedNullable && !supertype.isMarkedNullable)
            else -> {
                val subtypeReplacement = (subtype.unwrap() as? SubtypingRepresentatives)?.subTypeRepresentative ?: subtype
                val supertypeReplacement = (supertype.unwrap() as? SubtypingRepresentatives)?.superTypeRepresentative ?: supertype

                // The full check runs only when neither side has a representative; otherwise the
                // call recurses with the representatives at the end of this method.
                if (subtypeReplacement === subtype && supertypeReplacement === supertype) {

                    // An error type on either side counts as a subtype.
                    if (KotlinTypeKt.isError(subtype) || KotlinTypeKt.isError(supertype)) return true

                    return when {
                        !supertype.isMarkedNullable && subtype.isMarkedNullable -> false
                        // Nothing and nullable Nothing are subtypes of everything; the nullable
                        // case is already limited by the nullability check above.
                        KotlinBuiltIns.isNothingOrNullableNothing(
                            subtype
                        ) -> true

                        else -> {
                            // No path to the supertype's constructor means not a subtype.
                            val superType = findCorrespondingSupertype(subtype, supertype, target as TypeCheckingProcedureCallbacks)
                                ?: return false

                            // A nullable type found on the path does not fit a non-null supertype.
                            if (!supertype.isMarkedNullable && superType.isMarkedNullable) return false

                            val actualSuperType = superType.constructor
                            val substitutedSuperTypeArguments = superType.arguments
                            val supertypeArguments = supertype.arguments

                            // Differing argument counts after substitution mean not a subtype.
                            if (substitutedSuperTypeArguments.size != supertypeArguments.size) return false

                            val parameters = actualSuperType.getParameters()
                            for (i in parameters.indices) {
                                val parameter = parameters[i] as TypeParameterDescriptor
                                val superTypeArgument = supertypeArguments[i] as TypeProjection
                                val subTypeArgument = substitutedSuperTypeArguments[i] as TypeProjection

                                // A star on the supertype side accepts any argument in that
                                // position.
                                if (superTypeArgument.isStarProjection) continue
                                capture(subTypeArgument, superTypeArgument, parameter)

                                // Arguments with a projection, or with an error type,
                                // are checked by bounds. Out types must be covariant. In types
                                // must be contravariant unless the super argument is `out`. Fully
                                // invariant pairs must be equal instead.
                                if (KotlinTypeKt.isError(subTypeArgument.type) || KotlinTypeKt.isError(superTypeArgument.type) ||
                                    !(parameter.variance === Variance.INVARIANT && subTypeArgument.projectionKind === Variance.INVARIANT && superTypeArgument.projectionKind === Variance.INVARIANT)
                                ) {

                                    val superArgumentOut = getOutType(superTypeArgument, parameter)
                                    val subArgumentOut = getOutType(subTypeArgument, parameter)
                                    if (!isSubtypeOf(subArgumentOut, superArgumentOut)) return false

                                    val superArgumentIn = getInType(superTypeArgument, parameter)
                                    val subArgumentIn = getInType(subTypeArgument, parameter)
                                    if (superTypeArgument.projectionKind !== Variance.OUT_VARIANCE && !isSubtypeOf(
                                            superArgumentIn,
                                            subArgumentIn
                                        )
                                    ) return false
                                } else {
                                    if (!equalTypes(
                                            subTypeArgument.type,
                                            superTypeArgument.type,
                                        )
                                    ) {
                                        return false
                                    }
                                }
                            }
                            true
                        }
                    }
                }

                // Repeats the whole check with the representatives in place of the originals.
                isSubtypeOf(subtypeReplacement, supertypeReplacement)
            }
        }
    }
}
