/*
 * Routes many unrelated callbacks through one class. Each instance holds an integer kind and a
 * target object, and every interface method casts target to the type it needs, then delegates to
 * it or changes its fields. A constructor fixes the pair: from a kind alone, from any object plus
 * a kind, or from a typed argument that sets the kind itself (22 for an EventReporter, 23 for
 * certificates, 18 for a TextView). Only a(view), apply, onMenuItemSelected and onMenuModeChange
 * switch on kind. Every other method assumes one target type, so an instance must only get the
 * calls that match how it was built.
 */
package app.dispatch6

import J3.p_2

import Ke.l_2


import mraid.AudioVolumeTracker


import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import android.app.Activity
import android.content.ContentProvider
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.core.CorruptionException

import com.google.android.gms.location.LocationResult
import com.naver.gfpsdk.GfpError
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import ec.t_2
import ec.v_2

import storage.CorruptionHandler

import io.reactivex.internal.operators.observable.ObservableFromIterable
import id.u_2

import io.sentry.IHub
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget
import io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.cache.h_2
import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.NoOpLogger
import io.sentry.OutboxSender
import io.sentry.SentryOptions as z1
import io.sentry.protocol.SentryStackFrame

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

import javax.security.auth.x500.X500Principal

import ad.webview.BaseAdWebView.AdWebViewListener
import ad.render.NdaAdWebView
import ad.webview.BaseAdWebView as ma_b_2
import mraid.AdController as Z9_i_2
import mraid.ResizeProperties
import cleanup.NativeDataParser

import androidx.appcompat.widget.MenuItemHoverListener as j
import androidx.appcompat.view.menu.MenuBuilder

import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Hpack
import okio.Buffer

import androidx.appcompat.view.menu.MenuBuilder.Callback
import app.ui2.e1_2
import app.ui2.h0_2

import org.json.JSONException
import org.json.JSONObject

import ads2.EventReporter

import okhttp3.internal.tls.TrustRootIndex

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

import ads.hub.S_2

import adsession.AdSession
import adsession.DeviceCategory
import adsession.DeviceInfo
import adsession.NodeProcessor
import adsession.NodeWalker
import adsession.OutputDeviceStatus
import adsession.RootNodeProcessor
import adsession.ViewState
import omid.SessionRegistry

import app.bridge.PlayerWrapper
import app.caller.RequestCaller
import app.http2.HttpResponse
import formatting.FormatHelper

import ad.render.AdErrorListener
import ad.render.AdEventBase
import ad.render.AdEventListener
import app.replay.AdBase

import io.reactivex.Observer
import io.reactivex.internal.functions.ObjectHelper

/**
 * A call that reaches an instance built for another role throws at its cast, because target then
 * holds some other type.
 */
class MultiHandler : CorruptionHandler, h0_2, e1_2, NodeProcessor, Function<Any?, Any?>, Consumer<Any?>, SendFireAndForgetFactory, AdWebViewListener, Callback, j, RequestCaller.Callback, TrustRootIndex,
    OnCompleteListener<Any?>, AdErrorListener, AdEventListener, AnnotationArgumentVisitor, com.google.android.gms.common.api.internal.ListenerHolder.Notifier<Any?>, RootNodeProcessor {
    /**
     * Set once by a constructor. Read only by the methods that serve more than one role, to choose
     * which target type to expect.
     */
    @JvmField
    val kind: Int

    /**
     * The reference never changes after construction, but many methods change the object it points
     * to. For example, the Buffer grows with each writeVarint call and the text-input object gets
     * new fields on each editing call.
     */
    @JvmField
    val target: Any?

    constructor(number: Int) {
        // Kind 9 holds the options class and kind 12 a BuildInfoProvider. Every other kind gets a two-int
        // buffer, which kind 4's a(view) reuses for getLocationOnScreen.
        this.kind = number
        when (number) {
            9 -> this.target = SentryAndroidOptions::class.java
            // The provider is built with a logger whose messages produce no output.
            12 -> this.target = BuildInfoProvider(NoOpLogger.getInstance())
            else -> this.target = IntArray(2)
        }
    }

    /**
     * Pairs any object with any kind. Nothing checks that the object fits the methods that this
     * kind will later receive.
     */
    constructor(`object`: Any?, number: Int) {
        this.kind = number
        this.target = `object`
    }

    /**
     * Used by onResponse and onFailure, which read the reporter's analytics field.
     */
    constructor(handler: EventReporter) {
        this.kind = 22
        this.target = handler
    }

    /**
     * Builds the issuer lookup index once. findByIssuerAndSignature only reads the map afterwards.
     */
    constructor(certificates: Array<X509Certificate>) {
        this.kind = 23
        // Principals with equal names share one list, and inside a list the certificates keep the
        // order they had in the array.
        val certificatesBySubject = LinkedHashMap<X500Principal, MutableList<X509Certificate>>()
        this.target = certificatesBySubject

        // Group the certificates by their subject
        for (certificate in certificates) {
            val subjectX500Principal = certificate.subjectX500Principal
            var list = certificatesBySubject[subjectX500Principal]
            if (list == null) {
                // A list is created only for the first certificate of a subject. A certificate
                // that appears twice in the array is kept twice.
                list = ArrayList(1)
                certificatesBySubject[subjectX500Principal] = list
            }
            list.add(certificate)
        }
    }

    /**
     * Kind 18. checkNotNull throws NullPointerException with the given message before target is
     * built.
     */
    constructor(textView: TextView) {
        this.kind = 18
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null")
        this.target = n0.g_2(textView)
    }

    /**
     * Kind 4 reports where the view sits on screen and its size. Every other kind ignores the view
     * and returns an empty rectangle that carries a noOutputDevice flag.
     */
    override fun a(view: View?): JSONObject {
        return when (this.kind) {
            4 -> {
                if (view == null) {
                    // A null view gives a zero rectangle instead of an exception.
                    ViewState.a(0, 0, 0, 0)
                } else {
                    val width = view.width
                    val height = view.height
                    // Reuses the two-int buffer from the number-only constructor instead of
                    // allocating on each call. getLocationOnScreen overwrites both slots.
                    val location = this.target as IntArray
                    view.getLocationOnScreen(location)
                    ViewState.a(location[0], location[1], width, height)
                }
            }
            else -> {
                val state = ViewState.a(0, 0, 0, 0)
                // The mode type picks a category: 1 maps to MOBILE, 4 to CTV, and anything else to
                // OTHER. Only CTV reads the output status; the others become UNKNOWN. The flag is
                // true only for NOT_DETECTED. For example, mode 1 gives MOBILE, then UNKNOWN, then
                // false.
                val noOutputDevice = ((DeviceInfo
                    .currentModeType).let {
                    when (it) {
                        1 -> DeviceCategory.MOBILE
                        4 -> DeviceCategory.CTV
                        else -> DeviceCategory.OTHER
                    }
                }.let {
                    when (it) {
                        DeviceCategory.CTV -> DeviceInfo.outputDeviceStatus
                        else -> OutputDeviceStatus.UNKNOWN
                    }
                }).let {
                    when (it) {
                        OutputDeviceStatus.NOT_DETECTED -> true
                        else -> false
                    }
                }

                // If put throws JSONException, the error is logged and the state is returned
                // without the key.
                try {
                    state.put("noOutputDevice", noOutputDevice)
                } catch (e: JSONException) {
                    Log.d("OMIDLIB", "Error with setting output device status", e)
                }

                state
            }
        }
    }

    /**
     * Returns the certificate given to the kind-23 constructor whose subject equals this
     * certificate's issuer and whose public key verifies its signature.
     */
    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        val issuerX500Principal = certificate.issuerX500Principal

        // Get the certificates whose subject is the issuer of the given certificate
        val certificatesBySubject = this.target as LinkedHashMap<X500Principal, MutableList<X509Certificate>>
        // The lookup uses X500Principal equality, so a candidate must have exactly the issuer's
        // name as its subject.
        val candidates = certificatesBySubject[issuerX500Principal]

        // If no certificates are found, return null
        if (candidates == null) {
            return null
        }

        // Several certificates may share a subject, so each one is tried in list order and the
        // first that verifies wins.
        for (candidate in candidates) {
            val publicKey = candidate.publicKey

            try {
                // The candidate is the issuer if its key verifies the certificate
                certificate.verify(publicKey)
                return candidate
            } catch (e: Exception) {
                // Not signed by this candidate, try the next one
            }
        }

        // Also reached when candidates exist but every verification threw.
        return null
    }

    /**
     * Returns true, false or null. Includes are checked before excludes, so a name that matches
     * both counts as in-app. For example, with include "com.app" and exclude "com", "com.app.Main"
     * gives true, "com.other.X" gives false and "org.X" gives null.
     */
    fun isInApp(s: String?): Boolean? {
        // An empty or missing class name counts as in-app
        if (s.isNullOrEmpty()) {
            return true
        }
        // getStackFrames calls this for each frame it keeps, so that instance's target must be
        // options.
        val options = this.target as z1
        for (include in options.inAppIncludes) {
            if (s.startsWith(include)) {
                return true
            }
        }

        for (exclude in options.inAppExcludes) {
            if (s.startsWith(exclude)) {
                return false
            }
        }

        // Undecided if the class name is in neither list
        return null
    }

    /**
     * Stores value in a first, then calls b() on every entry of the c list in order, empties the
     * list and sets b to null. The entries therefore run after the new value is already in place.
     */
    fun reset(value: com.google.android.gms.dynamic.LifecycleDelegate) {
        val holder = this.target as l_2

        holder.a = value
        val iterator = (holder.c as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as k6.e_2).b()
        }
        (holder.c as LinkedList<*>).clear()
        holder.b = null
    }

    /**
     * Calls d() on the plugin, stores configuration, and makes the framework client with id i the
     * input target. It then calls e on the old h, builds a new h and calls a on it last. Setting i
     * to true makes the next setEditingState restart input.
     */
    fun attachInput(i: Int, configuration: t_2) {
        val plugin = this.target as io.flutter.plugin.editing.l_2

        plugin.d()
        plugin.f = configuration

        // The framework is now the input target
        plugin.e = A1.f_2(io.flutter.plugin.editing.k_2.FRAMEWORK_CLIENT, i)

        plugin.h.e(plugin)
        // The new g_2 gets configuration.j?.d, which is null when j is null, together with
        // plugin.a.
        plugin.h = io.flutter.plugin.editing.g_2(configuration.j?.d as v_2?, plugin.a)

        plugin.e(configuration)
        plugin.i = true

        // Clears o only when the input target is a virtual-display platform view. The check reads
        // e after e(configuration) has run.
        if ((plugin.e.b as io.flutter.plugin.editing.k_2) === io.flutter.plugin.editing.k_2.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
            plugin.o = false
        }
        // l holds the pixel Rect that updateTransform computes. Attaching a new client clears it
        // until the next transform call.
        plugin.l = null
        plugin.h.a(plugin)
    }

    /**
     * Reads dArr as a 4x4 matrix whose slots 12 and 13 hold the translation and slot 15 the w
     * term. f and f2 give the far x and y of the rectangle whose corners feed the bounds.
     */
    fun updateTransform(f: Double, f2: Double, dArr: DoubleArray) {
        val plugin = this.target as io.flutter.plugin.editing.l_2

        // arr holds minX, maxX, minY and maxY in that order. The Rect below reads them as left,
        // right, top and bottom.
        val arr = DoubleArray(4)

        // Check if the matrix represents an affine transformation
        val isAffine = dArr[3] == 0.0 && dArr[7] == 0.0 && dArr[15] == 1.0

        // Start the bounds at the transformed origin
        arr[0] = dArr[12] / dArr[15]
        arr[1] = arr[0]
        arr[2] = dArr[13] / dArr[15]
        arr[3] = arr[2]

        // arr is passed in here and read again after the three d() calls. All corners must
        // therefore go through bounds before the pixel conversion.
        val bounds = p_2(9, dArr, arr, isAffine)

        // Extend the bounds with the remaining corners: (f, 0), (f, f2), (0, f2)
        bounds.d(f, 0.0)
        bounds.d(f, f2)
        bounds.d(0.0, f2)

        // Multiplying by density turns logical units into pixels. The near edges are truncated and
        // the far edges rounded up. For example, minX 10.7 and maxX 50.3 at density 2.0 give left
        // 21 and right ceil(100.6) = 101.
        val density = plugin.a.context.resources.displayMetrics.density.toDouble()

        // Convert the bounds to a Rect in pixels, rounding the far edges up
        plugin.l = Rect(
            (arr[0] * density).toInt(),
            (arr[2] * density).toInt(),
            Math.ceil(arr[1] * density).toInt(),
            Math.ceil(arr[3] * density).toInt()
        )
    }

    /**
     * Stores the new state, passes it to h.f, and restarts input on the view when i is set. If i
     * is not already set, it becomes set only when the previous state had d >= 0 and e > d and the
     * new d..e range differs in length or in any element. For example, previous d=2, e=5 against
     * new d=0, e=3 compares previous.a[2..4] with state.a[0..2]. Equal elements leave i false, and
     * any mismatch sets it.
     */
    fun setEditingState(state: v_2) {
        val plugin = this.target as io.flutter.plugin.editing.l_2
        val view = plugin.a
        // Restart input if the composing text changed
        if (!plugin.i) {
            val previous = plugin.n
            if (previous != null) {
                val d = previous.d
                if (d >= 0) {
                    val e = previous.e
                    if (e > d) {
                        val i = e - d
                        val e2 = state.e
                        val d2 = state.d
                        var z2 = true
                        if (i == e2 - d2) {
                            z2 = false
                            for (i5 in 0 until i) {
                                if (previous.a[i5 + d] != state.a[i5 + d2]) {
                                    z2 = true
                                    break
                                }
                            }
                        }
                        plugin.i = z2
                    }
                }
            }
        }
        // n is updated before the restart so that the next call compares against this state.
        plugin.n = state
        plugin.h.f(state)
        if (plugin.i) {
            plugin.b.restartInput(view)
            // Clearing i here means each detected change causes one restart, not one on every
            // later call.
            plugin.i = false
        }
    }

    /**
     * With z true, focus moves to the view, the target becomes a virtual-display platform client
     * with id i, and input restarts at once. i is cleared so setEditingState does not restart
     * again. With z false, the target becomes a physical-display platform client and j is cleared,
     * with no focus request or restart.
     */
    fun setFocus(i: Int, z: Boolean) {
        val plugin = this.target as io.flutter.plugin.editing.l_2

        if (z) {
            val platformView = plugin.a
            platformView.requestFocus()

            // Update the input target with virtual display platform client
            plugin.e = A1.f_2(io.flutter.plugin.editing.k_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, i)

            plugin.b.restartInput(platformView)
            plugin.i = false
        } else {
            // Update the input target with physical display platform client
            plugin.e = A1.f_2(io.flutter.plugin.editing.k_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, i)

            plugin.j = null
        }
    }

    /**
     * Writes each header into the target Buffer in HPACK literal form without indexing. A name
     * found in the static table becomes a 4-bit prefixed index. Any other name becomes a zero byte
     * followed by a 7-bit prefixed length and the lowercase name bytes. The value always follows
     * as a 7-bit prefixed length and its raw bytes, with no Huffman coding.
     */
    fun encodeItems(list: ArrayList<*>) {
        val size = list.size
        for (i in 0 until size) {
            // The name is lowercased before both the table lookup and the literal write, so both
            // use the same form.
            val name = (list[i] as Header).name.toAsciiLowercase()

            val index = Hpack.NAME_TO_FIRST_INDEX[name]
            val target = this.target as Buffer

            if (index != null) {
                // Name found in the static table
                val intValue = index + 1
                writeVarint(
                    intValue,
                    15
                )
            } else {
                // Literal name
                target.writeByte(0)
                writeVarint(
                    name.size,
                    127
                )
                target.write(name)
            }
            val value = (list[i] as Header).value
            val f = value.size

            writeVarint(
                f,
                127
            )

            target.write(value)
        }
    }

    /**
     * number2 is the largest value the prefix can hold. A number below it is written as a single
     * byte. Otherwise the prefix byte is number2 and the remainder follows in 7-bit groups, low
     * group first, with the high bit set on every group except the last. For example, 300 with
     * prefix 127 gives 127, then 173 ((173 & 127) | 128), then 1.
     */
    fun writeVarint(number: Int, number2: Int) {
        val target = this.target as Buffer?
        val value: Int = number
        if (value < number2) {
            target!!.writeByte(value)
            return
        }
        target!!.writeByte(number2)
        var v = value - number2
        while (v >= 128) {
            target.writeByte((v and 127) or 128)
            v = v ushr 7
        }
        target.writeByte(v)
    }

    override fun accept(o1: Any?) {
        // Any value that is not a Throwable fails this cast before the target Observer's onError
        // is reached.
        val throwable = o1 as Throwable
        (this.target as Observer<*>).onError(throwable)
    }

    /**
     * Kind 5 wraps the mapper's Iterable. Kind 7 and all other kinds pass the value as a
     * one-element array to the combiner or zipper. Each result goes through requireNonNull with a
     * message naming its role.
     */
    override fun apply(o1: Any): Any? {
        when (this.kind) {
            5 -> {
                val result = (this.target as Function<Any?, Any?>).apply(o1)
                // The check comes before wrapping, so a null from the mapper throws with this
                // message at once instead of failing later, during iteration.
                ObjectHelper.requireNonNull(result, "The mapper returned a null Iterable")
                val iterable = result as Iterable<*>
                return ObservableFromIterable(iterable)
            }
            7 -> {
                val result = (this.target as u_2).c.apply(arrayOf<Any?>(o1))
                ObjectHelper.requireNonNull(result, "The combiner returned a null value")
                return result
            }
            else -> {
                val result = ((this.target as jd.e_2).c as Function<Any?, Any?>).apply(arrayOf<Any?>(o1))
                ObjectHelper.requireNonNull(result, "The zipper returned a null value")
                return result
            }
        }
    }

    /**
     * Returns whatever the stored function returns for the exception. Anything the function throws
     * goes to the caller.
     */
    override fun handleCorruption(th: CorruptionException): Any = (this.target as Function1<CorruptionException, Any>).invoke(th)

    /**
     * The code is passed on only when the web view has an adListener. Otherwise the error is
     * dropped.
     */
    override fun onError(errorCode: Int) {
        (this.target as NdaAdWebView).adListener?.onError(errorCode)
    }

    /**
     * Removes only the callbacks and messages posted with this menu as token, which is the token
     * onItemHoverEnter passes to postAtTime.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (this.target as n.f_2).g.removeCallbacksAndMessages(menu)
    }

    /**
     * Hands each direct child of a ViewGroup to the walker, with this handler as processor. A view
     * that is not a ViewGroup ends the walk. With z8 set, children go in ascending z order, and
     * children with equal z keep their index order. For example, children at z 2, 0, 2 are visited
     * as the z-0 child, then the first z-2 child, then the second.
     */
    override fun e(view: View?, obj: JSONObject?, processor: NodeWalker, z8: Boolean, z9: Boolean) {
        if (view !is ViewGroup) return

        if (z8) {
            // Visit the children ordered by their z value
            val hashMap = HashMap<Float, ArrayList<View>>()
            var i5 = 0
            while (i5 < view.childCount) {
                val childAt = view.getChildAt(i5)
                var list = hashMap[childAt.z]
                if (list == null) {
                    list = ArrayList()
                    hashMap[childAt.z] = list
                }
                list.add(childAt)
                i5++
            }
            val arrayList: ArrayList<Float> = ArrayList(hashMap.keys)
            arrayList.sort()
            for (f in arrayList) {
                for (view2 in hashMap[f]!!) {
                    (processor as NodeWalker).a(view2, this, obj, z9)
                }
            }
            return
        }
        var i3 = 0
        while (i3 < view.childCount) {
            val childAt2 = view.getChildAt(i3)
            (processor as NodeWalker).a(childAt2, this, obj, z9)
            i3++
        }
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        when (this.kind) {
            20 -> {
                val listener = (this.target as ActionMenuView).A
                var z2 = false
                if (listener != null) {
                    val toolbar = listener.a as Toolbar
                    if (!toolbar.G.a(item)) {
                        val clickListener = toolbar.I
                        if (clickListener == null ||
                            !((clickListener as MultiHandler).target as i.G_2).b.onMenuItemSelected(0, item)
                        ) {
                            return z2
                        }
                    }
                    z2 = true
                }
                return z2
            }
            else -> {
                val callback = (this.target as Toolbar).O
                return callback != null && callback.onMenuItemSelected(menu, item)
            }
        }
    }

    /**
     * No action is taken when the listener could not be notified.
     */
    override fun onNotifyListenerFailed() {}

    /**
     * Runs under the listener's monitor. When c.h is null, updates registered for c.b are removed
     * and c.g, if set, gets errorWhileAcquiringPosition. Otherwise the last location in the stored
     * result goes first to c.d and then to c.h.
     */
    override fun notifyListener(o1: Any) {
        val listener = o1 as p3.a_2
        val locationResult = this.target as LocationResult
        synchronized(listener) {
            if (listener.c.h == null) {
                Log.e(
                    "FlutterGeolocator",
                    "LocationCallback was called with empty locationResult or no positionChangedCallback was registered."
                )
                val client = listener.c
                client.c.removeLocationUpdates(client.b)
                val errorCallback = listener.c.g
                errorCallback?.b(o3.c_2.errorWhileAcquiringPosition)
            } else {
                // Report the most recent location
                val locations = locationResult.locations
                val size = locations.size
                // The last entry is taken as the newest. An empty list gives null, and nothing is
                // delivered.
                val location: Location? = if (size == 0) null else locations[size - 1] as Location
                if (location != null) {
                    // Extras are made non-null first, so the flag can be put whenever listener.a
                    // is present.
                    if (location.extras == null) {
                        location.extras = Bundle.EMPTY
                    }
                    if (listener.a != null) {
                        location.extras!!.putBoolean("geolocator_use_mslAltitude", listener.a.c)
                    }
                    listener.c.d.a(location)
                    listener.c.h.a(location)
                }
            }
        }
    }

    /**
     * Ignores the task's result. It only sets g to false under the lock on e, whether the task
     * succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        val session = this.target as S_2
        synchronized(session.e) {
            session.g = false
        }
    }

    /**
     * Walks each distinct root view that holds a visible registered ad view, passing target as the
     * processor for those roots. With no registry instance, nothing is walked.
     */
    override fun j(view: View?, obj: JSONObject?, processor: NodeWalker, z: Boolean, z2: Boolean) {
        val rootViews = ArrayList<View>()
        val registry = SessionRegistry.INSTANCE

        // Collect the root views of all visible ad sessions, ordered by z value
        if (registry != null) {
            val activeAdSessions = Collections.unmodifiableCollection(registry.viewSessions)
            // IdentityHashMap compares by reference, so when two sessions share a window their
            // root is added only once. The capacity follows the session count.
            val processedRootViews = IdentityHashMap<View, View>(activeAdSessions.size * 2 + 3)

            for (session in activeAdSessions) {
                val candidate = (session as AdSession).adView
                // Null, detached or hidden ad views are skipped before their parents are examined.
                if (candidate == null || !candidate.isAttachedToWindow || !candidate.isShown) {
                    continue
                }

                // Skip the view if it or any parent is fully transparent
                var parent: View? = candidate
                var isInvisibleParentFound = false
                while (parent != null) {
                    if (parent.alpha == 0.0f) {
                        isInvisibleParentFound = true
                        break
                    }
                    parent = parent.parent as? View
                }
                if (isInvisibleParentFound) {
                    continue
                }

                val rootView = candidate.rootView

                if (rootView != null && !processedRootViews.containsKey(rootView)) {
                    processedRootViews[rootView] = rootView
                    val zIndex = rootView.z
                    // An insertion sort from the end keeps rootViews in ascending z order. The
                    // loop stops at the first entry that is not above zIndex, so equal values keep
                    // the order they were found in. For example, with existing z values 0 and 2, a
                    // new root at z 1 goes to index 1.
                    var insertionIndex = rootViews.size
                    while (insertionIndex > 0 && rootViews[insertionIndex - 1].z > zIndex) {
                        insertionIndex--
                    }
                    rootViews.add(insertionIndex, rootView)
                }
            }
        }

        for (rootView in rootViews) {
            val nodeProcessor = this.target as RootNodeProcessor
            (processor as NodeWalker).a(rootView, nodeProcessor, obj, z2)
        }
    }

    /**
     * provider.context is asserted non-null, so the provider must be attached. A null calling
     * package also throws. Above API 28 the method returns without checking anything.
     */
    fun checkCallingPackage(provider: ContentProvider) {
        // Only the own package may call on older releases
        if (Build.VERSION.SDK_INT <= 28) {
            val callingPackage = provider.callingPackage
            val packageName = provider.context!!.packageName
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
            return
        }
    }

    /**
     * Decodes the bytes as text in the charset h_2.c and deserializes one Breadcrumb. The reader
     * is closed either way. Any Throwable is logged at ERROR and turned into null, so a caller
     * sees the same null for bad data as for an absent entry.
     */
    fun readEntity(bArr: ByteArray): Breadcrumb? {
        val cache = this.target as h_2
        return try {
            BufferedReader(InputStreamReader(ByteArrayInputStream(bArr), h_2.c)).use { reader ->
                cache.a.serializer.deserialize(reader, Breadcrumb::class.java) as Breadcrumb?
            }
        } catch (th: Throwable) {
            cache.a.logger.log(
                SentryLevel.ERROR,
                th,
                "Error reading entity from scope cache"
            )
            null
        }
    }

    /**
     * Returns null when the outbox path is missing or fails hasValidPath. Otherwise the processor reads
     * its flush timeout and queue size from options.
     */
    override fun create(hub: IHub, options: z1): SendFireAndForget? {
        // The hub is checked before the path, so a null hub throws even when the path is also
        // missing.
        io.sentry.util.Objects.requireNonNull(hub, "Hub is required")

        val dirPathProvider = this.target as SendFireAndForgetDirPath
        // Retrieve the outbox path
        val outboxPath = dirPathProvider.dirPath

        // If outboxPath is null or not usable, log an error and return null
        if (outboxPath == null || !hasValidPath(outboxPath, options.logger)) {
            // The same message is logged whether the path is null or fails hasValidPath.
            options.logger.log(
                SentryLevel.ERROR, "No outbox dir path is defined in options."
            )
            return null
        }
        return processDir(
            OutboxSender(
                hub,
                options.envelopeReader,
                options.serializer,
                options.logger,
                options.flushTimeoutMillis,
                options.maxQueueSize
            ),
            outboxPath,
            options.logger
        )
    }

    /**
     * Null or empty input gives null, not an empty list, and null elements are skipped. The
     * 100-frame cap is applied before the list is reversed, so a deep stack keeps its innermost
     * 100 kept frames, returned outermost first. Frames from io.sentry packages other than samples
     * and mobile are kept only when z is true.
     */
    fun getStackFrames(elements: Array<StackTraceElement?>?, z: Boolean): ArrayList<SentryStackFrame>? {
        if (elements.isNullOrEmpty()) {
            return null
        }

        val list = ArrayList<SentryStackFrame>()

        for (stackTraceItem in elements) {
            if (stackTraceItem == null) {
                continue
            }
            val className = stackTraceItem.className
            // Skip Sentry's own frames unless requested
            if (z
                || !className.startsWith("io.sentry.")
                || className.startsWith("io.sentry.samples.")
                || className.startsWith("io.sentry.mobile.")
            ) {
                val frame = SentryStackFrame().apply {
                    // This may set null, meaning the class name matched neither list.
                    isInApp = isInApp(className)
                    module = className
                    function = stackTraceItem.methodName
                    filename = stackTraceItem.fileName

                    // Set line number, ignoring negative values (e.g., -2 for native methods)
                    if (stackTraceItem.lineNumber >= 0) {
                        lineno = stackTraceItem.lineNumber
                    }

                    isNative = stackTraceItem.isNativeMethod
                }
                list.add(frame)
                // Limit the number of frames to 100
                if (list.size >= 100) {
                    break
                }
            }
        }
        list.reverse()

        return list
    }

    /**
     * Kind 20 forwards to the ActionMenuView's v callback. Other kinds treat target as a Toolbar.
     * When toolbar.a.t is null or its h() returns false, each provider in G.b calls s(menu) on its
     * a, and then the O callback is notified.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (this.kind) {
            20 -> {
                val callback = (this.target as ActionMenuView).v
                callback?.onMenuModeChange(menu)
                return
            }
            else -> {
                val toolbar = this.target as Toolbar
                val presenter = toolbar.a.t
                if (presenter == null || !presenter.h()) {
                    // A CopyOnWriteArrayList iterates over a snapshot, so a provider added during
                    // the loop is not visited on this pass.
                    for (provider in toolbar.G.b as CopyOnWriteArrayList<MenuHostProvider>) {
                        (provider as MenuHostProvider).a.s(menu)
                    }
                }
                val callback = toolbar.O
                callback?.onMenuModeChange(menu)
                return
            }
        }
    }

    override fun onAdClicked() {
        val listener = (this.target as NdaAdWebView).adListener
        listener?.onAdClicked()
    }

    /**
     * Here target is an AdBase, unlike the web-view callbacks, so this instance must be built
     * around an AdBase.
     */
    override fun onAdError(gfpError: GfpError) {
        val listener = (this.target as AdBase).callback
        listener?.onAdError(gfpError)
    }

    override fun onAdEvent(event: AdEventBase) {
        val listener = (this.target as AdBase).listener
        listener?.onAdEvent(event)
    }

    /**
     * Without a web view the handler's listener gets onError(1). With one, a controller is built only
     * after MRAID has loaded, and the listener's onAdLoaded runs either way.
     */
    override fun onAdLoaded() {
        val handler = this.target as NdaAdWebView
        val adWebView = handler.adWebView
        var result: Unit? = null
        if (adWebView != null) {
            if (adWebView.mraidLoaded) {
                // The controller receives the web view factory as a method reference. handleUri's
                // expand command calls it to build a second web view when a URL is given.
                val controller = Z9_i_2(
                    handler.context,
                    handler.activityRef,
                    adWebView,
                    handler.container,
                    handler::createAdWebView,
                    handler
                )
                // Sends the ready event, the placement type and the supports data, refreshes the
                // layout and sets view state 2. Only after that does it call notifyReadyEvent()
                // through the bridge.
                controller.mediator.evaluateScript(events.ReadyEvent.INSTANCE, null)
                controller.mediator.setPlacementType2(controller.placementType)
                controller.mediator.sendSupports(controller.context())
                controller.refreshLayout()
                // State 2 is one of the states from which handleUri accepts both expand and
                // resize.
                controller.updateViewState(2)
                val bridge = controller.mediator
                PlayerWrapper.runScript(bridge, "notifyReadyEvent()")

                // Register the controller's callback with the first matching tracker
                val tracker = AudioVolumeTracker.trackers.filterIsInstance<AudioVolumeTracker>().getOrNull(0)
                if (tracker != null) {
                    val callback = controller.volumeCallback
                    if (AudioVolumeTracker.started.get()) {
                        synchronized(tracker.lock) {
                            // A WeakReference means the tracker's list does not by itself keep the
                            // controller's callback alive.
                            tracker.callbacks.add(WeakReference(callback))
                        }
                    } else {
                        // When tracking has not started, the callback is not added, and a_2.h0
                        // gets a message instead.
                        io.sentry.config.a_2.h0("l", "Unable to add callback.")
                    }
                }
                // The controller is set before the listener's onAdLoaded runs below.
                handler.mraidController = controller
            }
            handler.adListener?.onAdLoaded()
            result = Unit
        }
        // result stays null only when the handler had no web view.
        if (result == null) {
            (this.target as NdaAdWebView).adListener?.onError(1)
        }
    }

    override fun visitEnd() {}

    override fun visitEnum(first: Name?, id: ClassId, second: Name) {}

    /**
     * Stores a "version" int array in a. b gets a MetadataVersion built from a copy only while b
     * is still unset, so the first version seen wins. "multifileClassName" sets c, or null when
     * the value is not a String. Other names, and versions that are not int arrays, are ignored.
     */
    override fun visit(name: Name?, value: Any?) {
        val key = name?.asString()
        val isVersion = "version" == key
        val header = this.target as re.d_2
        if (isVersion) {
            if (value is IntArray) {
                header.a = value
                if (header.b == null) {
                    header.b = MetadataVersion(Arrays.copyOf(value, value.size), false)
                }
            }
        } else if ("multifileClassName" == key) {
            header.c = value as? String
        }
    }

    /**
     * "data" and "filePartClassNames" get a c_2 visitor with a second argument of 0, and "strings"
     * gets one with 1. Any other name, including null, returns null, so that array is skipped.
     */
    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
        val key = name?.asString()
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return re.c_2(this, 1)
            }
            return null
        }
        return re.c_2(this, 0)
    }

    /**
     * Logs the request URI and calls t() on the analytics target when both are present. The
     * response itself is not read.
     */
    override fun onResponse(request: RequestCaller, response: HttpResponse) {
        val properties = request.request.properties
        val httpRequestUri: Uri? = properties.uri

        io.sentry.config.a_2.g0("G", "Success, Uri=$httpRequestUri")

        val listener = (this.target as EventReporter).analytics
        if (listener != null) {
            httpRequestUri?.toString()
            val callback = listener.target as I2.e_2?
            callback?.t()
        }
    }

    /**
     * Schemes other than mraid go to the web view's own handleUri. For mraid without a controller,
     * nothing happens. The host is matched against the names of commands 1 to 8, the query is
     * parsed once, and the chosen branch uses it.
     */
    override fun handleUri(uri: Uri) {
        val isMraid = uri.scheme == "mraid"
        val handler = this.target as NdaAdWebView
        if (isMraid) {
            val controller = handler.mraidController
            if (controller != null) {
                // Resolve the command from the host, falling back to the unsupported one
                val host = uri.host
                // 8 is the default, so an unknown host ends in the unsupported-command error. A
                // host that matches command 8's own name lands there as well.
                var command = 8
                val commands = 1..8
                var found = 0
                for (value in commands) {
                    if (FormatHelper.commandName(value) == host) {
                        found = value
                        break
                    }
                }
                if (found != 0) {
                    command = found
                }
                val options = ResizeProperties.queryOf(uri)
                val commandIndex = command
                val expandContainer = controller.expandContainer
                val container: ViewGroup = controller.container as FrameLayout
                val adView = controller.adView as ma_b_2
                val placementType = controller.placementType
                when (commandIndex) {
                    1 -> {
                        controller.open(options)
                        return
                    }
                    2 -> {
                        controller.close()
                        return
                    }
                    3 -> {
                        // placementType 2 is refused for resize with an error, while expand below
                        // returns silently for it.
                        if (placementType == 2) {
                            controller.notifyError("Not allowed to resize from an interstitial ad.", 3)
                            return
                        }
                        val state = controller.viewState
                        // Resize goes ahead unless the view state is 1, 4 or 5. The error message
                        // below names the state that blocked it.
                        if (state != 1 && state != 5 && state != 4) {
                            // A parse failure is captured instead of thrown. The run block then
                            // exits early, and the failure's message is reported after the block.
                            val result = runCatching {
                                ResizeProperties.parse(controller.context(), options)
                            }
                            run {
                                if (result.isFailure) {
                                    return@run
                                }

                                val resizeProperties = result.getOrThrow()
                                val layoutRects = controller.pixelMetrics
                                val defaultContentVisibleRect = layoutRects.defaultPosition as Rect
                                // The rect starts at the default position, moved by the offsets.
                                // For example, default left 100 and top 200 with offset (-20, 10)
                                // and size 300x250 give (80, 210, 380, 460).
                                val left0 = defaultContentVisibleRect.left + resizeProperties.offsetX
                                val top0 = defaultContentVisibleRect.top + resizeProperties.offsetY
                                val right0 = resizeProperties.width + left0
                                val bottom0 = resizeProperties.height + top0
                                val resizeOriginRect = Rect(left0, top0, right0, bottom0)
                                val allowOffscreen = resizeProperties.allowOffscreen
                                val rootContentVisibleRect = layoutRects.maxSize as Rect
                                if (!allowOffscreen) {
                                    if (resizeOriginRect.width() > rootContentVisibleRect.width() ||
                                        resizeOriginRect.height() > rootContentVisibleRect.height()
                                    ) {
                                        controller.notifyError(
                                            "resizeProperties cannot be larger than the root view size.",
                                            3
                                        )
                                        return@run
                                    }
                                    // Move the rect inside the root view
                                    var left = rootContentVisibleRect.left
                                    var left1 = resizeOriginRect.left
                                    val maxLeft = rootContentVisibleRect.right - resizeOriginRect.width()
                                    if (left1 > maxLeft) {
                                        left1 = maxLeft
                                    }
                                    if (left < left1) {
                                        left = left1
                                    }
                                    val top = rootContentVisibleRect.top
                                    var top1 = resizeOriginRect.top
                                    val maxTop = rootContentVisibleRect.bottom - resizeOriginRect.height()
                                    if (top1 > maxTop) {
                                        top1 = maxTop
                                    }
                                    resizeOriginRect.offsetTo(left, if (top < top1) top1 else top)
                                }
                                // The region built from the gravity and size of the close button
                                // is placed inside the resize rect and must fit wholly within it.
                                val closeRect = Rect()
                                val params = expandContainer.closeButton.layoutParams as FrameLayout.LayoutParams
                                Gravity.apply(params.gravity, params.width, params.height, resizeOriginRect, closeRect)
                                if (!resizeOriginRect.contains(closeRect)) {
                                    controller.notifyError(
                                        "The close region cannot appear within the maximum allowed size.",
                                        3
                                    )
                                } else {
                                    // On success, the ad view moves from its container into the
                                    // expand container's content area and fills it. The expand
                                    // container goes onto the resize parent at the rect's size,
                                    // and state 3 is set.
                                    container.removeView(adView)
                                    val webViewContainer = expandContainer.contentContainer
                                    webViewContainer.removeAllViews()
                                    webViewContainer.removeAllViews()
                                    webViewContainer.addView(adView, FrameLayout.LayoutParams(-1, -1))
                                    NativeDataParser.release(expandContainer)
                                    val resizeParent = controller.resizeParent.value as ViewGroup
                                    val layoutParams = FrameLayout.LayoutParams(
                                        resizeOriginRect.width(),
                                        resizeOriginRect.height()
                                    )
                                    // Margins are measured from the root rect's top-left corner.
                                    // For example, rect left 60 inside root left 0 gives a
                                    // leftMargin of 60.
                                    layoutParams.leftMargin = resizeOriginRect.left - rootContentVisibleRect.left
                                    layoutParams.topMargin = resizeOriginRect.top - rootContentVisibleRect.top
                                    resizeParent.addView(expandContainer, layoutParams)
                                    controller.updateViewState(3)
                                }
                            }
                            // Only a parse failure sets this exception. Size and close-region
                            // errors were already reported inside the run block.
                            val exception = result.exceptionOrNull()
                            if (exception != null) {
                                val message = exception.message
                                controller.notifyError(message ?: "Unable to resize.", 3)
                            }
                            return
                        }
                        controller.notifyError("Unable to resize in `" + FormatHelper.viewStateName(controller.viewState) + "` state.", 3)
                        return
                    }
                    4 -> {
                        if (placementType == 2) {
                            return
                        }
                        val state = controller.viewState
                        if (state != 2 && state != 3) {
                            return
                        }
                        // A blank url counts as absent, so the ad view itself is expanded.
                        var expandUrl = options["url"] as String?
                        if (expandUrl != null && expandUrl.isBlank()) {
                            expandUrl = null
                        }
                        // With a URL a second web view is loaded, else the ad view itself is expanded
                        val expandedWebView = if (expandUrl != null) {
                            val twoPartWebView = controller.webViewFactory.invoke() as ma_b_2
                            twoPartWebView.setTag("mraidTwoPart")
                            twoPartWebView.adWebViewListener = controller.twoPartListener
                            controller.twoPartMediator.delegate = twoPartWebView
                            twoPartWebView.loadUrl(expandUrl)
                            controller.twoPartWebView = twoPartWebView
                            Pair(true, twoPartWebView)
                        } else {
                            Pair(false, adView)
                        }

                        val isTwoPart = expandedWebView.first
                        val locatedExpandedWebView = expandedWebView.second as View
                        // From state 2, the ad view leaves its container unless a second web view
                        // is shown. From state 3, the expand container is emptied and released,
                        // and the ad view goes back to its container when a second web view fills
                        // the dialog.
                        val isStateTwo = controller.viewState == 2
                        val activity = (controller.activityRef as WeakReference<*>).get() as Activity?
                        val dialog = controller.expandDialog
                        // Needs a live, non-finishing activity and a dialog. When both are
                        // missing, the error message names only the dialog.
                        if (activity != null && !activity.isFinishing && dialog != null) {
                            controller.refreshLayout()
                            if (isStateTwo) {
                                if (!isTwoPart) {
                                    container.removeView(adView)
                                }
                            } else {
                                expandContainer.contentContainer.removeAllViews()
                                NativeDataParser.release(expandContainer)
                                if (isTwoPart) {
                                    container.addView(adView)
                                }
                            }
                            val webViewContainer = expandContainer.contentContainer
                            webViewContainer.removeAllViews()
                            webViewContainer.addView(locatedExpandedWebView, FrameLayout.LayoutParams(-1, -1))
                            dialog.setContentView(expandContainer)
                            dialog.show()
                            // State 4 then blocks resize until the state changes.
                            controller.updateViewState(4)
                            return
                        }
                        controller.notifyError(
                            "Unable to expand. Because " +
                                (if (dialog != null) "activity is not running." else "expand dialog is null."),
                            4
                        )
                        return
                    }
                    5 -> {
                        controller.setOrientationProperties(options)
                        return
                    }
                    6 -> {
                        controller.playVideo(options)
                        return
                    }
                    7 -> {
                        // Only notifies the host's listener. The controller's state is left as it
                        // is.
                        val listener = (controller.host as NdaAdWebView).adListener
                        if (listener == null) {
                            return
                        }
                        listener.onAdUnloaded()
                        return
                    }
                    8 -> {
                        // The raw host goes into the message, and the command number 8 is passed
                        // as the error code.
                        controller.notifyError(uri.host + " is not supported MRAID command.", command)
                        return
                    }
                    else -> return
                }
            }
        } else {
            handler.handleUri(uri)
        }
    }

    /**
     * Returning no visitor makes nested annotation arguments be skipped.
     */
    override fun visitAnnotation(name: Name?, id: ClassId): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Same as onResponse, but calls p() instead of t(). The exception's message appears only in
     * the log line.
     */
    override fun onFailure(request: RequestCaller, e: Exception) {
        val properties = request.request.properties
        val httpRequestUri: Uri? = properties.uri

        io.sentry.config.a_2.h0("G", "Failure, Uri=" + httpRequestUri + ", errorMessage=" + e.message)

        val listener = (this.target as EventReporter).analytics
        if (listener != null) {
            httpRequestUri?.toString()
            e.message
            val callback = listener.target as I2.e_2?
            callback?.p()
        }
    }

    /**
     * Finds the hovered menu among the entries in i by reference, and schedules an A5.g_2 runnable
     * for 200 ms later with menu as its token. The runnable gets the entry after the hovered one,
     * or null when the hovered one is last. A menu that is not in the list schedules nothing.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = this.target as n.f_2
        val handler = popup.g
        // A null token removes every pending callback, not just this menu's, so at most one hover
        // action stays pending.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.i
        val size = infos.size

        // Find the position of the hovered menu
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (infos[index] as n.e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next: n.e_2? = if (index < infos.size) infos[index] as n.e_2 else null
        val runnable = A5.g_2(this, next, item, menu, 19, false)
        // uptimeMillis is used because postAtTime measures against that clock.
        val uptimeMillis = SystemClock.uptimeMillis() + 200L
        popup.g.postAtTime(runnable, menu, uptimeMillis)
    }

    /**
     * Class literal arguments are ignored.
     */
    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {}
}
