/*
 * Routes many unrelated callbacks through one object: each constructor fixes an integer kind and
 * stores two untyped collaborators in primary and secondary, and each interface method casts those
 * fields to the types it expects. A method called on an instance built for another purpose usually
 * fails with a ClassCastException rather than being ignored. Among the methods, only o, u and zzb
 * branch on kind; the rest rely on what the fields hold. deserializeAnnotation, resolveValue and
 * isValidArgument share the module in primary, and the companion keeps the app set ID last-used
 * time in private preferences.
 */
package app.core

import adapters.LoadError

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager

import annotations.AnnotationDescriptorImpl

import appset.AppSetIdSource

import availability.AvailabilityChecker

import binary.RawMessenger
import binary.RawReply

import bounds.BoundsBuffer
import bounds.BoundsObserver

import builtins.KotlinBuiltIns

import callbacks.KeyReplyHandler

import casts.UnreachableCast

import chains.ChainCallback

import channels.ChannelScope

import client.AdClientSettings
import client.ShareLauncher

import com.google.android.gms.internal.ads.A9_2
import com.google.android.gms.internal.ads.BE
import com.google.android.gms.internal.ads.B_2
import com.google.android.gms.internal.ads.Bh
import com.google.android.gms.internal.ads.CE
import com.google.android.gms.internal.ads.Dd_2
import com.google.android.gms.internal.ads.E8_2
import com.google.android.gms.internal.ads.E_2
import com.google.android.gms.internal.ads.Ew
import com.google.android.gms.internal.ads.F3_2
import com.google.android.gms.internal.ads.H9
import com.google.android.gms.internal.ads.Mf
import com.google.android.gms.internal.ads.Nf
import com.google.android.gms.internal.ads.Of
import com.google.android.gms.internal.ads.Ok
import com.google.android.gms.internal.ads.Pw
import com.google.android.gms.internal.ads.Ql
import com.google.android.gms.internal.ads.Rr
import com.google.android.gms.internal.ads.Uj
import com.google.android.gms.internal.ads.Ur
import com.google.android.gms.internal.ads.Xi
import com.google.android.gms.internal.ads.cG
import com.google.android.gms.internal.ads.du
import com.google.android.gms.internal.ads.hc_2
import com.google.android.gms.internal.ads.jc_2
import com.google.android.gms.internal.ads.kc_2
import com.google.android.gms.internal.ads.mr
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.tt
import com.google.android.gms.internal.ads.v6_2
import com.google.android.gms.internal.ads.y6_2
import com.google.android.gms.internal.ads.zzbuv
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import compat.Api33Compat

import constants.AnnotationValue
import constants.ArrayTypeProvider
import constants.ArrayValue
import constants.ByteValue
import constants.CharValue
import constants.ConstantValue
import constants.EnumValue
import constants.ErrorValue
import constants.IntValue
import constants.KClassValue
import constants.LongValue
import constants.ScalarValue
import constants.ShortValue
import constants.StringValue
import constants.UnsignedValue

import decoding.DecodeCallbacks

import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ModuleDescriptor
import descriptors.SourceElements

import deserialization.DescriptorLookup
import deserialization.NameResolverUtil

import dev.fluttercommunity.plus.share.SharePlusPendingIntent

import embedding.HostView
import embedding.KeyEventResponder

import functions.ValueMapper

import futures.AsyncResult

import handlers.ForwardingHandler

import impl.FunctionDescriptorImpl
import impl.NamedDescriptorImpl
import impl.ValueParameterImpl

import io.sentry.ILogger
import io.sentry.SentryLevel

import java.io.BufferedInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import keyevents.KeyEventChannel

import keys.KeyHandledCallback

import listeners.Listener
import listeners.ListenerHost

import logging.AdLog

import media.MediaExtractor

import messaging.CallHandler
import messaging.CallResult
import messaging.ChannelCall
import messaging.DecodedMessageHandler
import messaging.MessageDecoder
import messaging.PlatformChannel
import messaging.RawMessageHandler
import messaging.StandardCallCodec

import metadata.Flags
import metadata.NameResolver

import names.Name

import notfound.NotFoundClasses

import pools.BitmapRecycler

import proto.ProtoAnnotation
import proto.ProtoValue
import proto.ProtoValueType

import registry.ListenerOrdering
import registry.ListenerSet

import resolve.DescriptorUtils

import results.CallResultImpl

import schedulers.TimeScheduler

import share.ShareResultTracker

import streams.CapturingInputStream

import text.CharacterCombiner

import timing.Timestamped

import types.ErrorUtils
import types.KotlinType

import work.ScheduledTask

/**
 * Multi-purpose callback whose behaviour is selected by [kind]; [primary] and [secondary]
 * hold the two collaborators each kind works with.
 */
class Dispatcher : DecodeCallbacks,
    BoundsObserver,
    CallHandler,
    ListenerHost,
    KeyEventResponder,
    ValueMapper,
    AppSetIdSource,
    Pw,
    Dd_2,
    Ew,
    Uj,
    v_2,
    RawMessageHandler,
    io.sentry.internal.debugmeta.a_2
{
    // Set once by every constructor; o, u and zzb read it to pick a branch, while the other
    // methods ignore it.
    @JvmField
    val kind : Int
    // Untyped first collaborator whose real type depends on the constructor, for example a Context
    // for kind 0, a ModuleDescriptor for kind 5 or a KeyEventChannel for kind 10; reads cast it,
    // so storing another type breaks those methods.
    @JvmField
    var primary : Any? = null
    // Untyped second collaborator; for kinds 12 and 27 it is the AtomicBoolean flag for a missing
    // extension class, for kind 10 the CharacterCombiner. clearRefs nulls it together with
    // primary.
    @JvmField
    var secondary : Any? = null

    constructor(
        kind: Int,
        primary: Any?,
        secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    // Same as the three-argument form, with the two collaborators given in reverse order.
    constructor(kind:Int, v1:Any?, v2:Any?, swapped:Boolean) {
        this.kind = kind
        this.secondary = v1
        this.primary = v2
    }

    // Kind 0 keeps the Context in primary and a single-thread executor in secondary, which
    // requestAppSetId uses so its lookups run one at a time.
    constructor(context : Context) {
        this.kind = 0;
        val e = Executors.newSingleThreadScheduledExecutor();
        this.secondary = Executors.newSingleThreadExecutor();
        this.primary = context;
        // Runs ScheduledTask(this, 7) at once and then every 86400 seconds, that is every 24
        // hours, on its own scheduler thread, separate from the executor in secondary.
        e.scheduleAtFixedRate(ScheduledTask(this, 7), 0L, 86400L, TimeUnit.SECONDS);
    }

    constructor(loader : B_2) {
        this.kind = 12;
        this.primary = loader;
        // False until the lookup in createMediaExtractor throws ClassNotFoundException; after that
        // the method returns null without retrying.
        this.secondary = AtomicBoolean(false);
    }

    constructor(kind:Int) {
        this.kind = kind
        // Only kinds 6, 9 and 24 get initial values here; any other kind leaves primary and
        // secondary null until a caller assigns them.
        when (kind) {
            6 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            9 -> {
                primary = ListenerSet(ListenerOrdering())
                secondary = CopyOnWriteArrayList<Any?>()
            }
            24 -> {
                val availability = AvailabilityChecker.shared
                primary = SparseIntArray()
                secondary = availability
            }
            else -> {}
        }
    }

    constructor(channel : KeyEventChannel) {
        this.kind = 10
        this.secondary = CharacterCombiner(4)
        this.primary = channel
    }

    constructor(context : Context, logger : ILogger) {
        this.kind = 29;
        // Stores the application context when one exists and falls back to the given context only
        // when getApplicationContext returns null; k reads assets through it.
        this.primary = context.getApplicationContext() ?: context
        this.secondary = logger;
    }

    constructor(view : HostView, inputMethodManager : InputMethodManager, handler : ForwardingHandler) {
        this.kind = 28;
        // On API 33 and later Api33Compat configures the view before it is stored; older versions
        // skip that step.
        if (Build.VERSION.SDK_INT >= 33) {
            Api33Compat.configure(view)
        }
        this.secondary = view;
        this.primary = inputMethodManager;
        handler.target = this;
    }

    constructor(
        module : ModuleDescriptor,
        notFoundClasses : NotFoundClasses
    ) {
        this.kind = 5;
        this.primary = module;
        this.secondary = notFoundClasses;
    }

    constructor(messenger : RawMessenger, packageManager : PackageManager) {
        this.kind = 25;
        // Kind 25 keeps only the PackageManager, leaving secondary null; the ForwardingHandler
        // wrapping this object becomes the call handler of the flutter/processtext channel, which
        // uses the standard method codec.
        val handler = ForwardingHandler(this, 22)
        this.primary = packageManager;
        PlatformChannel(messenger, "flutter/processtext", StandardCallCodec.DEFAULT, null).setCallHandler(handler);
    }

    constructor(factory : com.google.android.exoplayer2.extractor.mp4.a_2) {
        this.kind = 27;
        this.primary = factory;
        // Same one-way missing-class flag as kind 12, read by createExtractor instead.
        this.secondary = AtomicBoolean(false);
    }

    // Builds its result with tt.r0 from the state's a and g, using a millisecond timeout read from
    // the flag store for Ua. Locking the state makes checking and setting its b flag atomic: the
    // first caller that finds b false stores the request in i, calls b() and attaches an Ok
    // listener on hc_2.f, while later callers only get another timed result.
    override fun zza_4() : AsyncResult
    {
        val loader = primary as mr;
        val request = secondary as zzbuv?;
        val flag : v6_2 = y6_2.Ua;
        val timeout = AdClientSettings.shared.flagStore.read(flag) as Long;
        val state = loader.d as Ql;
        synchronized(state) {
            val r: AsyncResult;
            if (state.b) {
                r = tt.r0(state.a, timeout, TimeUnit.MILLISECONDS, state.g);
            } else {
                state.b = true;
                state.i = request;
                state.b();
                r = tt.r0(state.a, timeout, TimeUnit.MILLISECONDS, state.g);
                r.addListener(Ok(state, 4), hc_2.f);
            }
            return r;
        }
    }

    // Passes both collaborators to l on the given object, which must be a CE.
    override fun zza_2(o: Any?) {
        (o as CE).l(primary as BE?, secondary as cG?);
    }

    private fun ignore(o: Any?) {}

    @Throws(IOException::class)
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapRecycler) {
        // The CapturingInputStream in secondary holds any exception recorded while the bitmap data
        // was read.
        val exception = (secondary as CapturingInputStream).exception
        if (exception != null) {
            // A bitmap decoded from a failing stream goes back to the pool before the rethrow so
            // it is not lost; a null bitmap is skipped.
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    // Pairs the value with the current time from TimeScheduler.now in the unit held in primary and
    // returns it as a Timestamped carrying that unit.
    override fun apply(value: Any?): Any? {
        secondary as TimeScheduler
        val unit = primary as TimeUnit?
        val time = TimeScheduler.now(unit)
        return Timestamped(value, time, unit)
    }

    override fun handleEvent(event: KeyEvent, callback: KeyHandledCallback) {
        val action = event.action
        // Only ACTION_DOWN (0) and ACTION_UP (1) are sent; any other action, such as
        // ACTION_MULTIPLE, is reported unhandled at once and nothing reaches the channel.
        if (action != 0 && action != 1) {
            callback.onKeyEventHandled(false)
            return
        }
        val character = (secondary as CharacterCombiner).combine(event.unicodeChar)
        val isKeyUp = action != 0
        val replyHandler = KeyReplyHandler(callback, 13)
        val channel = primary as KeyEventChannel
        val map = HashMap<String, Any?>()
        map.put("type", if (isKeyUp) "keyup" else "keydown")
        map.put("keymap", "android")
        map.put("flags", event.flags)
        // getUnicodeChar(0) gives the character with no meta keys applied, while unicodeChar uses
        // the event's own meta state; for Shift+a these are 97 ('a') and 65 ('A').
        map.put("plainCodePoint", event.getUnicodeChar(0))
        map.put("codePoint", event.unicodeChar)
        map.put("keyCode", event.keyCode)
        map.put("scanCode", event.scanCode)
        map.put("metaState", event.metaState)
        map.put("character", character.toString())
        map.put("source", event.source)
        map.put("deviceId", event.deviceId)
        map.put("repeatCount", event.repeatCount)
        // The reply object wraps replyHandler, which was built around the caller's callback; the
        // callback is not invoked directly on this path.
        val reply = com.zenvitec.selberen.benefit.feed.benefithub.e_2(replyHandler, 18)
        (channel.messageChannel as ChannelScope).send(map, reply)
    }

    // Adds the listener to the ListenerSet set up by the kind 9 constructor, then inspects the
    // pending CopyOnWriteArrayList; only an empty list lets the call return normally.
    fun addListener(listener : Listener) {
        (primary as ListenerSet).add(listener)
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // Pending listeners cannot be handled here; reaching one fails.
            UnreachableCast.cast(iterator.next())
            throw NullPointerException()
        }
    }

    // Hands du(8, this, source) to the single-thread executor in secondary and returns the task at
    // once; the task completes only when that runnable sets a result or error on source.
    override fun requestAppSetId(): Task<*> {
        val source = TaskCompletionSource<Any?>()
        (secondary as ExecutorService).execute(du(8, this, source))
        return source.task
    }

    // Drops both collaborators, so any later method that casts them to a non-null type will throw.
    fun clearRefs() {
        primary = null
        secondary = null
    }

    // Resolves the annotation class through the module and NotFoundClasses in the fields, and
    // fills arguments only when the proto has some, the class is not an error type, it is an
    // annotation class and it has exactly one constructor; otherwise the descriptor gets an empty
    // map. Arguments are matched to constructor parameters by resolved name, and those with no
    // matching parameter are dropped.
    fun deserializeAnnotation(proto: ProtoAnnotation, nameResolver: NameResolver): AnnotationDescriptorImpl {
        val classId = NameResolverUtil.getClassId(nameResolver, proto.id)
        val annotationClass = DescriptorLookup.findNonGenericClass(
            primary as ModuleDescriptor?, classId, secondary as NotFoundClasses?)
        var arguments: Map<Name, ConstantValue> = emptyMap()
        if (proto.argumentCount != 0 && !ErrorUtils.isError(annotationClass)
            && DescriptorUtils.isKindOf(annotationClass, ClassKind.ANNOTATION_CLASS)) {
            val constructor = annotationClass.constructors.singleOrNull()
            if (constructor != null) {
                val parameterByName = (constructor as FunctionDescriptorImpl).valueParameters
                    .associateBy { (it as NamedDescriptorImpl).name }
                // A mismatch becomes an ErrorValue instead of an exception: an INT proto value for
                // a String parameter resolves to an IntValue whose type Int differs from String,
                // so that pair holds an ErrorValue. If two arguments share a name, toMap keeps the
                // later one.
                arguments = proto.argumentList.mapNotNull { argument ->
                    val parameter = parameterByName[NameResolverUtil.getName(nameResolver, argument.nameId)]
                        ?: return@mapNotNull null
                    val name = NameResolverUtil.getName(nameResolver, argument.nameId)
                    val expectedType = (parameter as ValueParameterImpl).type
                    val value = argument.value
                    val result = resolveValue(expectedType, value, nameResolver)
                    Pair(
                        name,
                        if (isValidArgument(result, expectedType, value)) result
                        else ErrorValue("Unexpected argument value: actual type " + value.type
                                + " != expected type " + expectedType)
                    )
                }.toMap()
            }
        }
        return AnnotationDescriptorImpl(annotationClass.defaultType, arguments, SourceElements.NO_SOURCE)
    }

    // Chooses the check by the proto value's type tag: untagged and scalar tags compare the
    // constant's type in the module with the expected type, CLASS accepts an expected type that is
    // not a class or is the builtin KClass, and ARRAY recurses per element.
    fun isValidArgument(arg: ConstantValue, expectedType: KotlinType, type: ProtoValue): Boolean {
        val arrType = type.type;
        val module = primary as ModuleDescriptor
        return when (arrType) {
            null -> arg.getType(module) == expectedType
            ProtoValueType.CLASS -> {
                val classDescriptor = expectedType.typeConstructor.declarationDescriptor as? ClassDescriptor
                classDescriptor == null
                        || KotlinBuiltIns.classFqNameEquals(classDescriptor, KotlinBuiltIns.FQ_NAMES.kClass)
            }

            ProtoValueType.ARRAY -> {
                // Throws IllegalStateException when the deserialized array and the proto differ in
                // length; an empty array passes, and all over zero indices is true.
                check(arg is ArrayValue && (arg.value as List<*>).size == type.arrayElementList.size) {
                    "Deserialized ArrayValue should have the same number of elements as the original array value: $arg"
                }

                // Elements are checked against the expected array's element type rather than the
                // Any used by resolveValue, so for an Array<String> argument holding "a" and 1 the
                // second element fails and the whole argument becomes an ErrorValue.
                val componentType = module.builtIns.getArrayElementType(expectedType)
                val valueArguments = (arg as ArrayValue).value as List<*>
                valueArguments.indices.all { i ->
                    isValidArgument(
                        valueArguments[i] as ConstantValue,
                        componentType,
                        type.getArrayElement(i)
                    )
                }
            }

            else -> arg.getType(module) == expectedType
        }
    }

    // Under the lock on the AtomicBoolean in secondary, the constructor is fetched through f() on
    // the factory in primary; a ClassNotFoundException sets the flag and yields null, and every
    // later call returns null without calling f() again. Any other lookup failure is rethrown as
    // RuntimeException and leaves the flag false, so the next call retries.
    fun createExtractor(vararg args: Any?): MediaExtractor? {
        val unavailable = secondary as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(unavailable) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as com.google.android.exoplayer2.extractor.mp4.a_2).f()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // Creation runs outside the lock with the caller's arguments; any failure, including
            // an argument list the constructor rejects, becomes IllegalStateException.
            return constructor.newInstance(*args) as MediaExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    // Integer tags narrow the stored Long by keeping its low bits: for BYTE, 200 becomes the byte
    // -56, and with the unsigned flag the same bits go into an UnsignedValue instead of a
    // ByteValue.
    fun resolveValue(expectedType: KotlinType, value: ProtoValue, nameResolver: NameResolver): ConstantValue {
        val isUnsigned = Flags.IS_UNSIGNED.get(value.flags)
        // An unknown tag throws IllegalStateException naming both the tag and the expected type.
        return when (value.type) {
            ProtoValueType.BYTE -> {
                val byteValue = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedValue(byteValue) else ByteValue(byteValue)
            }
            ProtoValueType.CHAR -> CharValue(value.intValue.toInt().toChar())
            ProtoValueType.SHORT -> {
                val shortValue = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedValue(shortValue) else ShortValue(shortValue)
            }
            ProtoValueType.INT -> {
                val intValue = value.intValue.toInt()
                if (isUnsigned) UnsignedValue(intValue) else IntValue(intValue)
            }
            ProtoValueType.LONG -> {
                val longValue = value.intValue
                if (isUnsigned) UnsignedValue(longValue) else LongValue(longValue)
            }
            ProtoValueType.FLOAT -> ScalarValue(value.floatValue)
            ProtoValueType.DOUBLE -> ScalarValue(value.doubleValue)
            // Any non-zero stored integer counts as true, not only 1.
            ProtoValueType.BOOLEAN -> ScalarValue(value.intValue != 0L)
            ProtoValueType.STRING -> StringValue(nameResolver.getString(value.stringValue))
            ProtoValueType.CLASS -> KClassValue(
                NameResolverUtil.getClassId(nameResolver, value.classId),
                value.arrayDimensionCount
            )
            ProtoValueType.ENUM -> EnumValue(
                NameResolverUtil.getClassId(nameResolver, value.classId),
                NameResolverUtil.getName(nameResolver, value.enumValueId)
            )
            ProtoValueType.ANNOTATION -> AnnotationValue(deserializeAnnotation(value.annotation, nameResolver))
            // Elements are resolved against Any because only the outer expected type is passed
            // here; isValidArgument checks their real types afterwards.
            ProtoValueType.ARRAY -> ArrayValue(
                value.arrayElementList.map {
                    resolveValue((primary as ModuleDescriptor).builtIns.anyType, it, nameResolver)
                },
                ArrayTypeProvider(expectedType, 0)
            )
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")")
        }
    }

    // Same one-way missing-class caching as createExtractor, but the lookup calls zza() on the B_2
    // loader from the kind 12 constructor and the new instance is cast to E_2.
    fun createMediaExtractor(vararg args: Any?): E_2? {
        val unavailable = secondary as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(unavailable) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as B_2).zza()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as E_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    // Loads sentry-debug-meta.properties from the app assets through the Context in primary and
    // returns it as a one-element list; use closes the stream even though return leaves the block.
    // Each failure is logged through the ILogger in secondary and yields null: a missing file at
    // INFO, read errors and malformed content at ERROR.
    override fun k() : List<Properties>? {
        val s = secondary as ILogger?
        val c = primary as Context
        val a = c.assets
        try {
            BufferedInputStream(a.open("sentry-debug-meta.properties"))
                .use { inputStream ->
                    val properties = Properties()
                    properties.load(inputStream)
                    return Collections.singletonList(properties)
                }
        } catch (fnf : FileNotFoundException) {
            s!!.log(
                SentryLevel.INFO,
                fnf,
                "%s file was not found.",
                "sentry-debug-meta.properties")
        } catch (e : IOException) {
            s!!.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e);
        } catch (e : RuntimeException) {
            s!!.log(
                SentryLevel.ERROR,
                e,
                "%s file is malformed.",
                "sentry-debug-meta.properties");
        }
        return null;
    }

    @Throws(GeneralSecurityException::class)
    fun enumFromObject(o : Any?) : Enum<*> {
        // Reverse lookup through the map in secondary, paired with protoEnumToValue's forward map
        // in primary; a key with no entry throws GeneralSecurityException instead of returning
        // null.
        val map = secondary as Map<*, *>
        val result = map[o] as Enum<*>?
        if (result == null) {
            throw GeneralSecurityException("Unable to convert object enum: $o")
        }
        return result
    }

    // Decodes the buffer with the codec of the channel in secondary and passes the message, with a
    // c_2 built from this object and the raw reply, to the handler in primary.
    override fun onMessage(buffer : ByteBuffer?, reply : RawReply) {
        val channel = secondary as ChannelScope
        try {
            (primary as DecodedMessageHandler).handleMessage((channel.codec as MessageDecoder).decodeMessage(buffer),
                io.sentry.internal.debugmeta.c_2(this, reply, false))
        } catch (t : RuntimeException) {
            // A RuntimeException from decoding or handling is logged under a tag built from the
            // channel name and answered with a null reply, so the sender still gets a response.
            Log.e("BasicMessageChannel#" + (channel.name as String?), "Failed to handle message", t);
            reply.reply(null);
        }
    }

    override fun o(e : Throwable) {
        // Kind 15 notifies the jc_2 in secondary and ignores the throwable; kind 16 forwards it to
        // the Pw in primary, then schedules F3_2 with the Of on hc_2.e; every other kind takes the
        // last branch, which needs an Rr in secondary and a Ur in primary.
        when (kind) {
            15 -> (secondary as jc_2).zza_3()
            16 -> {
                (primary as Pw).o(e)
                hc_2.e.execute(F3_2(secondary as Of?, 22))
            }
            else -> {
                val x = secondary as Rr;
                x.f(e);
                x.R(false);
                (primary as Ur).a(x);
            }
        }
    }

    override fun onMethodCall(call : ChannelCall, result : CallResult) {
        // Arguments are checked before the tracker is touched, so a non-map call throws and leaves
        // any stored result in place.
        if (call.arguments !is Map<*, *>) {
            throw IllegalArgumentException("Map arguments expected");
        }
        val s = secondary as ShareResultTracker
        val bk = s.isCalledBack
        // A true flag means the previous result was already answered, so the new one is simply
        // stored; otherwise an earlier share is still outstanding, and its result, if any, first
        // receives the unavailable marker string so that caller is not left waiting.
        if (bk.compareAndSet(true, false)) {
            SharePlusPendingIntent.a = ""
            bk.set(false)
            s.callback = result
        } else {
            val rs = s.callback
            rs?.success("dev.fluttercommunity.plus/share/unavailable")
            SharePlusPendingIntent.a = ""
            bk.set(false)
            s.callback = result
        }

        // After a successful share the result stays in the tracker rather than being answered
        // here. shareUri sends the URI through the text slot with no subject; shareFiles requires
        // paths, so a missing list throws NullPointerException into the catch; an unknown method
        // answers notImplemented.
        val g = primary as ShareLauncher;
        try {
            when (call.method) {
                "share" -> {
                    g.share(call.argument("text") as String, call.argument("subject") as String?)
                    return
                }
                "shareUri" -> {
                    g.share(call.argument("uri") as String, null)
                    return
                }
                "shareFiles" -> {
                    val paths = call.argument("paths")!! as List<String>
                    val mimeTypes = call.argument("mimeTypes") as List<String>?
                    g.shareFiles(call.argument("text") as String?, paths, mimeTypes, call.argument("subject") as String?)
                    return
                }
            }
            (result as CallResultImpl).notImplemented()
        } catch (t : Throwable) {
            // The failed call is answered directly with an error, so the tracker is reset: the
            // flag is set and the stored result cleared, and the next call will not send the
            // unavailable marker to it.
            s.isCalledBack.set(true);
            s.callback = null;
            (result as CallResultImpl).error("Share failed", t.message, t);
        }
    }

    // count is refreshed from items.size while holding the buffer's lock; an empty list gives 0.
    override fun onObtainBounds() {
        val buffer = primary as BoundsBuffer
        synchronized(buffer) {
            buffer.count = buffer.items.size
        }
    }

    // Logs the load error with the class name of secondary's a and passes it to the A9_2 in
    // primary through three calls. A RemoteException while getting the name stops before any call;
    // one during the calls is only logged, and the calls after it are skipped.
    override fun p(error: LoadError) {
        val code = error.code;
        val x = primary as A9_2;
        val k : String?
        try {
            // canonicalName is null for anonymous and local classes, and the log line then begins
            // with null.
            k = (secondary as H9).a.javaClass.canonicalName;
        } catch (t : RemoteException) {
            AdLog.warn("", t);
            return;
        }

        val b = error.message;
        try {
            AdLog.debug(k + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + b
            + ". ErrorDomain = " + error.domain);
            x.A0(error.toParcel());
            x.p0(code, b);
            x.zzg(code);
        } catch (t : RemoteException) { AdLog.warn("", t); }
    }

    @Throws(GeneralSecurityException::class)
    fun protoEnumToValue(e : Enum<*>?): Any {
        val map = primary as Map<*, *>
        val result = map[e]
        if (result == null) {
            throw GeneralSecurityException("Unable to convert proto enum: $e")
        }

        return result
    }

    // Creates a child of the scope in primary, defines the name held in secondary as the given
    // value in that child only, marks it in definedFlags and returns the child; the parent is not
    // changed here.
    override fun r(value : com.google.android.gms.internal.measurement.o_2) : ChannelScope {
        val s = (primary as ChannelScope).createChild();
        val e = secondary as String?;
        s.define(e, value)
        (s.definedFlags as HashMap<String?, Boolean>).put(e, true)
        return s;
    }

    // Kind 17 posts a validatorHtmlLoaded message with the id from the map in secondary through
    // t.b; other kinds call M0 and then zzN().i0() on the nd_2 in secondary.
    override fun u(url : String?, errorCode : Int, description : String?, loaded : Boolean) {
        when (kind) {
            17 -> {
                val t = primary as Xi;
                val map = HashMap<String, Any?>();
                map.put("messageType", "validatorHtmlLoaded")
                map.put("id", (secondary as Map<*, *>).get("id") as String?)
                t.b.b(map)
            }
            else -> {
                primary as Bh
                val ad = secondary as nd_2;
                ad.M0();
                ad.zzN().i0();
            }
        }
    }

    override fun zzb(o : Any?) {
        // Kind 15 forwards the value to the kc_2 in primary, kind 16 chains the futures held in
        // the Mf, and other kinds do nothing.
        when (kind) {
            15 -> (primary as kc_2).zza_2(o)
            16 -> {
                val futures = (o as Mf).a
                val callback = primary as Pw?
                val owner = secondary as Of
                if (futures != null && !futures.isEmpty()) {
                    // The chain starts at tt.i0(null), and each future adds two wrappers, an E8_2
                    // registered for Throwable and an Nf carrying that future, all on owner.a;
                    // with two futures the result nests as q0(c0(q0(c0(i0(null))))). ChainCallback
                    // is attached once, to the final link.
                    var chain: AsyncResult = tt.i0(null)
                    for (future in futures as List<AsyncResult>) {
                        chain = tt.q0(
                            tt.c0(chain, Throwable::class.java, E8_2(callback, 3), owner.a),
                            Nf(owner, callback, 0, future),
                            owner.a
                        )
                    }
                    tt.u0(chain, ChainCallback(owner, callback), owner.a)
                } else {
                    // A null or empty future list skips chaining and runs F3_2 on owner.a instead.
                    owner.a.execute(F3_2(callback, 23))
                }
            }
            else -> {}
        }
    }

    companion object {
        @JvmField
        var instance : Dispatcher? = null

        @JvmStatic
        fun getPreferences(context:Context) : SharedPreferences {
            return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        }

        @JvmStatic
        @Throws(AppSetIdException::class)
        fun recordLastUsedTime(context:Context) {
            val sharedPrefs = getPreferences(context);
            val currentMillis = System.currentTimeMillis();

            // commit writes synchronously and returns whether it succeeded; on false the failure
            // is logged with the package name and raised as AppSetIdException, so callers learn
            // the timestamp was not saved.
            if (!sharedPrefs.edit().putLong("app_set_id_last_used_time", currentMillis).commit()) {
                val packageName : String? = context.packageName;
                Log.e("AppSet", "Failed to store app set ID last used time for App $packageName");
                throw AppSetIdException("Failed to store the app set ID last used time.");
            }
        }
    }
}
