/*
 * Keeps one untyped delegate, chosen by the constructor, and implements many unrelated callback,
 * factory and provider interfaces by casting that delegate to the type each method needs and
 * forwarding to it. The no-argument constructor stores a two-int buffer that getState fills with
 * screen coordinates. The biometric constructor stores the activity's fragment manager and puts
 * the executor and authentication callback on the prompt view model; showBiometricPrompt later
 * reads that manager. Calling a method on a hub whose delegate has a different type fails at the
 * cast with ClassCastException, so each instance serves only the methods matching its delegate.
 */
package ads.hub

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import ad.covi.player.CoviAdPlayerView
import ad.model.AdDimension
import ad.render.ConditionCheck
import ad.render.M_2
import ad.render.NdaAdWebView
import ads.adfit.AdfitNativeWidget
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.bridge.AdController
import app.parcel.LoaderConfig
import app.threading.MainThreadExecutor
import app.util.ContextUtils
import callback.ObjectPool
import com.google.android.gms.internal.ads.s4_2
import com.google.android.gms.internal.measurement.e2_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.recaptchabase.InitRequest
import com.google.android.gms.tasks.TaskCompletionSource
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import com.google.crypto.tink.subtle.EngineWrapper as CipherFactory
import crypto.CipherSource
import device.DeviceInfo2
import factory.InstanceFactory
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.NoSuchPaddingException
import loader.DeviceInfoLoader
import location.LocationClient
import location.LocationUtils
import geolocator.ErrorCodes as ErrorCode
import mapsbridge.ProjectionProxy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import parcelhelper.ParcelReader
import recaptcha.RecaptchaClient
import recaptcha.RecaptchaServiceProxy
import recaptcha.TaskCallback
import registry.HandleReceiver
import support.security.BiometricAuthenticator
import androidx.biometric.BiometricFragment as PromptFragment
import support.security.*
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.biometric.BiometricViewModel as PromptViewModel
import support.security.ShowPromptTask
import androidx.biometric.R.string as StringRes
import viewtree.NodeProcessor
import viewtree.NodeVisitor
import viewtree.util.ViewStateJson
import viewtree.walk.TreeWalker
import window.host.LayoutCallback
import window.host.WindowLayoutRegistry
import androidx.window.layout.WindowLayoutInfo as WindowLayoutResult

class AdCallbackHub : InstanceFactory, Provider, Callback, INativeAdEventCallbackListener,
    com.google.android.gms.common.api.internal.ListenerHolder.Notifier<Any?>, NodeProcessor,
    com.google.android.gms.common.api.internal.l_2, HandleReceiver, LayoutCallback, CipherSource {

    companion object {
        /**
         * JVM-static shared slot; it starts as null and none of the constructors assign it.
         */
        @JvmField
        var instance: AdCallbackHub? = null
    }

    /**
     * Set once by a constructor and never reassigned; its runtime type decides which methods below
     * can run without a cast failure.
     */
    @JvmField
    val delegate: Any?

    constructor() {
        // Two-slot buffer for the x and y screen coordinates written by getState; the same array
        // is reused on every call.
        delegate = IntArray(2)
    }

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * The token is accepted but not stored; only the player view is kept, and onResponse is the
     * method that casts to it.
     */
    constructor(delegate: CoviAdPlayerView, token: Long) {
        this.delegate = delegate
    }

    /**
     * All three arguments are checked before the activity is touched, so a null one fails with
     * IllegalArgumentException before any view model is obtained.
     */
    constructor(activity: FragmentActivity?, executor: MainThreadExecutor?, callback: e2_2?) {
        if (activity == null) {
            throw IllegalArgumentException("FragmentActivity must not be null.")
        }
        if (executor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        if (callback == null) {
            throw IllegalArgumentException("AuthenticationCallback must not be null.")
        }
        val supportFragmentManager = activity.supportFragmentManager
        // The activity must also be a ViewModelStoreOwner, or this cast throws.
        val viewModel = ObjectPool(activity as ViewModelStoreOwner).obtain(PromptViewModel::class.java) as PromptViewModel
        // The fragment manager becomes the delegate that showBiometricPrompt reads; the executor
        // and callback go on the view model obtained from the activity's store.
        delegate = supportFragmentManager
        viewModel.executor = executor
        viewModel.authenticationCallback = callback
    }

    /**
     * Visits each direct child of a ViewGroup through the visitor, passing this hub as the
     * processor; any other view, including null, is skipped.
     */
    override fun processChildren(
        rootView: View?,
        json: JSONObject?,
        viewIdRegistry: NodeVisitor?,
        shouldSearchChildrenByHittestOrder: Boolean,
        searchOnlyRelativeParent: Boolean
    ) {
        if (rootView !is ViewGroup) return

        // Hit-test order groups children by z and visits the groups from lowest to highest z, with
        // equal-z children kept in child-index order. Example: children A (z=2), B (z=0), C (z=2)
        // are visited B, A, C.
        if (shouldSearchChildrenByHittestOrder) {
            val sortedViews: MutableMap<Float, ArrayList<View>> = HashMap() // Key is view's transitionZ value.
            for (i in 0 until rootView.childCount) {
                val childView = rootView.getChildAt(i)
                val transitionZ = childView.z
                var array = sortedViews[transitionZ]
                if (array == null) {
                    // ArrayList contains views which have same Z value.
                    array = ArrayList()
                    sortedViews[transitionZ] = array
                }
                array.add(childView)
            }
            val keys = ArrayList(
                sortedViews.keys
            )
            Collections.sort(keys)
            for (zValue in keys) {
                val array = sortedViews[zValue]
                // The !! cannot fail, because every key came from this map and each list holds at
                // least one view.
                for (view in array!!) {
                    (viewIdRegistry as TreeWalker).visitView(view, this, json, searchOnlyRelativeParent)
                }
            }
        } else {
            // Plain child-index order, with z ignored.
            for (i in 0 until rootView.childCount) {
                val childView = rootView.getChildAt(i)
                (viewIdRegistry as TreeWalker).visitView(childView, this, json, searchOnlyRelativeParent)
            }
        }
    }

    /**
     * Retries once: a failure with retryPending set clears the flag and reloads the ad, and a
     * later failure with the flag clear reports false on the validation channel.
     */
    override fun onNativeAdLoadFailed(errorCode: SSPErrorCode) {
        val hub = delegate as AdfitNativeWidget
        if (hub.retryPending) {
            hub.retryPending = false
            hub.nativeAd.loadAd()
        } else {
            Log.d("** KakaoAdfitWidget", "onNativeAdLoadFailed")
            hub.channel.send("getAdfitValidation", false, null)
        }
    }

    /**
     * Success is reported as true under the same channel key that the failure path uses.
     */
    override fun onNativeAdLoadSuccess() {
        Log.d("** KakaoAdfitWidget", "onNativeAdLoadSuccess")
        val hub = delegate as AdfitNativeWidget
        hub.channel.send("getAdfitValidation", true, null)
    }

    /**
     * Impression, click and hide events are only logged.
     */
    override fun onImpression() {
        Log.d("** KakaoAdfitWidget", "onImpression")
    }

    override fun onClicked() {
        Log.d("** KakaoAdfitWidget", "onClicked")
    }

    override fun onAdHidden() {
        Log.d("** KakaoAdfitWidget", "onAdHidden")
    }

    /**
     * Only listeners registered for the activity whose layout changed are updated; each stores the
     * new info and gets a task on its own executor.
     */
    override fun onLayoutChanged(activity: Activity, info: WindowLayoutResult?) {
        val reg = delegate as WindowLayoutRegistry
        for (listener in reg.listeners) {
            if (listener.activity != activity) {
                continue
            }
            // lastLayout is assigned before the task is queued, so it already holds the new info
            // when the task runs.
            listener.lastLayout = info
            val task = io.sentry.cache.f_2(18, listener, info)
            listener.executor.execute(task)
        }
    }

    /**
     * Looks up an instance by name through the wrapped factory, passing null as the second
     * argument; lookup exceptions propagate to the caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun obtain(name: String?): Any? {
        val hub = delegate as CipherFactory<*>
        return hub.getInstance(name, null)
    }

    override fun onNotifyListenerFailed() {}

    override fun notifyListener(listener: Any) {
        val client = listener as LocationClient
        val availability = delegate as LocationAvailability
        synchronized(client) {
            // The error is reported only when the location is unavailable and location services are
            // off. It is dropped if no error callback is set. The check runs while holding the
            // client's lock.
            if (!availability.isLocationAvailable) {
                if (!LocationUtils.isLocationServiceEnabled(client.context)) {
                    val errorCallback = client.tracker.errorCallback
                    if (errorCallback != null) {
                        errorCallback.onError(ErrorCode.locationServicesDisabled)
                    }
                }
            }
        }
    }

    /**
     * Network failures are ignored.
     */
    override fun onFailure(call: Call, e: IOException) {

    }

    /**
     * The delegate is only cast, which fails fast on a wrong type, and the response is closed
     * without reading its body so its connection is released.
     */
    override fun onResponse(call: Call, response: Response) {
        delegate as CoviAdPlayerView
        response.close()
    }

    /**
     * Checks a requested size in dp against the rendering layout type and falls back to the
     * default ad size for each rejected dimension. It then resizes the container and notifies the
     * listener only when the stored size changes.
     */
    fun applySize(width: Int, height: Int) {
        val adWebView = delegate as NdaAdWebView
        // The layout type's ordinal is mapped through a switch table to cases 1–4, and each case
        // pairs width and height with their own check codes. A null layout type, or one the table
        // does not map to 1–4, throws.
        val conditions = when (M_2.`$SwitchMap$oa$g_2`[adWebView.ndaRenderingOptions.layoutType!!.ordinal]) {
            1 -> Pair(
                ConditionCheck(width, 0),
                ConditionCheck(height, 1)
            )
            2 -> Pair(
                ConditionCheck(width, 2),
                ConditionCheck(height, 3)
            )
            3 -> Pair(
                ConditionCheck(width, 4),
                ConditionCheck(height, 5)
            )
            4 -> Pair(
                ConditionCheck(width, 6),
                ConditionCheck(height, 7)
            )
            else -> throw NoWhenBranchMatchedException()
        }
        val (ws, hs) = conditions
        var resolvedWidth = width
        var resolvedHeight = height
        // The width check runs before the height check, and each dimension falls back
        // independently.
        val widthAccepted = ws.invoke()
        val adInfo = adWebView.renderingOptions
        // Fall back to the default size for a rejected dimension.
        if (!widthAccepted) {
            resolvedWidth = adInfo.adSize!!.width
        }
        if (!hs.invoke()) {
            resolvedHeight = adInfo.adSize!!.height
        }
        val newSize = AdDimension(resolvedWidth, resolvedHeight)
        val context = adWebView.context
        // Negative dp values become -1 (MATCH_PARENT) instead of being converted, and non-negative
        // ones are converted to pixels and truncated. Example: width -1 and height 50 give params
        // of -1 by the pixel value of 50 dp.
        val widthPx = if (resolvedWidth < 0) -1 else ContextUtils.dipToPx(context, resolvedWidth).toInt()
        val context1 = adWebView.context
        val heightPx = if (resolvedHeight >= 0) ContextUtils.dipToPx(context1, resolvedHeight).toInt() else -1
        val (layoutWidth, layoutHeight) = Pair(widthPx, heightPx)
        val params = RelativeLayout.LayoutParams(layoutWidth, layoutHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        adWebView.container.layoutParams = params
        val previousSize = adWebView.currentSize
        adWebView.currentSize = newSize
        // Repeated calls that resolve to the same size leave the listener silent; the listener may
        // be null.
        if (previousSize != newSize) {
            adWebView.listener?.onSizeChanged()
        }
    }

    /**
     * Makes remote call 3, reads a VisibleRegion from the reply parcel and recycles the reply
     * before returning. A RemoteException is rethrown unchecked as RuntimeRemoteException.
     */
    fun getVisibleRegion(): VisibleRegion {
        try {
            val showCallImpl: s4_2 =
                delegate as ProjectionProxy
            val remoteResult =
                showCallImpl.L(3, showCallImpl.I1())
            val computationIntent =
                ParcelReader.readTyped(
                    remoteResult,
                    VisibleRegion.CREATOR
                ) as VisibleRegion
            remoteResult.recycle()
            return computationIntent
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Builds a new loader from the delegate's config and pool on every call.
     */
    override fun create(): Any {
        val builder =
            delegate as DeviceInfo2
        return DeviceInfoLoader(
            builder.config as LoaderConfig,
            builder.pool as ObjectPool
        )
    }

    /**
     * Sends the init request as remote call 1. The parcel holds, in order, the interface token,
     * the callback binder wrapping the task completion source, the int 1, and then the request
     * itself.
     */
    override fun d(client: Any?, source: Any?) {
        val doIt = client as RecaptchaClient
        val result = source as TaskCompletionSource<*>
        val loader: Parcelable = delegate as InitRequest
        val callback =
            TaskCallback(
                1,
                result
            )
        val remoteComputation =
            doIt.getRemoteService() as RecaptchaServiceProxy
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        data.writeStrongBinder(callback)
        data.writeInt(1)
        loader.writeToParcel(data, 0)
        remoteComputation.call(
            1,
            data
        )
    }

    /**
     * Needs the fragment-manager delegate from the biometric constructor. A null manager, or one
     * whose state is already saved, only logs an error and shows nothing.
     */
    fun showBiometricPrompt(promptInfo: PromptInfo?) {
        if (promptInfo == null) {
            throw IllegalArgumentException("PromptInfo cannot be null.")
        }

        val context = delegate as FragmentManager?

        if (context == null) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Client fragment manager was null."
            )
        } else if (context.isStateSaved) {
            Log.e(
                "BiometricPromptCompat",
                "Unable to start authentication. Called after onSaveInstanceState()."
            )
        } else {
            val fragmentManager = delegate as FragmentManager
            // Reuses a prompt fragment already added under this fixed tag; otherwise it adds one
            // and runs the transaction at once so it is attached before the checks below.
            var fragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as PromptFragment?

            if (fragment == null) {
                fragment = PromptFragment()

                val transaction = fragmentManager.beginTransaction()
                transaction.add(
                    fragment, "androidx.biometric.BiometricFragment"
                )
                transaction.commitAllowingStateLoss()
                fragmentManager.executePendingTransactions()
            }

            // If the fragment hasn't been attached to an activity yet, there's nothing we can do.
            val activity = fragment.activity
            if (activity == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
            } else {
                val viewModel = fragment.viewModel
                viewModel.promptInfo = promptInfo

                // 0 means no authenticators were set; 255 is used in that case.
                val authenticators = promptInfo.allowedAuthenticators
                val allowedAuthenticators: Int = if (authenticators == 0) 255 else authenticators

                // Below API 30 with the value 15, a fallback object is stored. Every other case
                // clears it, so a value from an earlier prompt does not carry over.
                if (Build.VERSION.SDK_INT < 30 && allowedAuthenticators == 15) {
                    viewModel.strongAuthFallback = io.sentry.config.a_2.e()
                } else {
                    viewModel.strongAuthFallback = null
                }

                // The password text is set only when device credentials are allowed, and it is
                // cleared otherwise.
                if (fragment.allowsDeviceCredential()) {
                    fragment.viewModel.credentialPasswordText =
                        fragment.getString(StringRes.confirm_device_credential_password)
                } else {
                    fragment.viewModel.credentialPasswordText = null
                }

                // The device-credential prompt launches when allowed and canAuthenticate(255)
                // returns nonzero. Otherwise the prompt is posted after 600 ms when the view model
                // asks for a delay, or it is shown at once.
                if (fragment.allowsDeviceCredential() && BiometricAuthenticator(
                        AdController(
                            activity,
                            8
                        )
                    ).canAuthenticate(255) != 0
                ) {
                    fragment.viewModel.confirmingDeviceCredential = true
                    fragment.launchDeviceCredentialPrompt()
                } else if (fragment.viewModel.delayPrompt) {
                    fragment.handler.postDelayed(ShowPromptTask(fragment), 600L)
                } else {
                    fragment.showPrompt()
                }
            }
        }
    }

    /**
     * Wraps the delegate provider's application in a new wrapper on every call; the cast fails if
     * the provider returns anything other than an Application.
     */
    override fun provide(): Any {
        val activityContext =
            delegate as ApplicationProvider
        val application: Application =
            activityContext.provide()
                    as Application
        return ApplicationWrapper(
            application
        )
    }

    /**
     * A null view yields an all-zero state. Otherwise the view's screen position is written into
     * the shared two-int buffer and returned with the view's width and height.
     */
    override fun getState(view: View?): JSONObject {
        if (view == null) {
            return ViewStateJson.create(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        val location = delegate as IntArray
        view.getLocationOnScreen(location)
        return ViewStateJson.create(location[0], location[1], width, height)
    }

    /**
     * Replaces the stored handle atomically; passing null clears it.
     */
    override fun setHandle(handle: Handle?) {
        val pair =
            delegate as AtomicReference<Handle?>
        pair.set(handle)
    }
}
