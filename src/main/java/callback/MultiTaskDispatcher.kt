/*
 * Adapts many single-method callback interfaces onto one class, each override casting the
 * constructor's `proxy` to the type it expects and forwarding the call to it. For interfaces
 * shared by several call sites, `dispatchType` picks the target and the static helper to call. The
 * creator must pair the proxy's runtime type with the `dispatchType` the override checks, or the
 * cast throws `ClassCastException`. `transform` builds either an error-report request or an
 * `HttpRequest`, and `onMessage` serves message-channel calls by decoding an argument list and
 * acting on an instance manager.
 */
package callback

import advertising.AdvertisingProperties as AdInfoBase
import android.net.Uri
import android.os.Handler
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiRegistrar
import channel.ReplyCallback
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecInfo
import codec.CodecScoreProvider
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil as CodecUtil
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModel
import com.zenvitec.selberen.benefit.core.article.ArticlesLoader
import com.zenvitec.selberen.benefit.core.article.domain.model.ArticleResult
import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.selberen.benefit.core.auth.SessionReadyListener
import com.zenvitec.selberen.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.selberen.benefit.core.usercontext.data.repository.UserContextRepositoryImpl
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase
import com.zenvitec.selberen.benefit.extauth.presentation.ExternalAuthViewManager
import com.zenvitec.selberen.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel
import com.zenvitec.lib.session.domain.model.Session
import com.google.android.gms.internal.measurement.e2_2
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import concurrent.CompleterResolver
import concurrent.ResultCompleter
import converter.Converter
import dev.fluttercommunity.workmanager.BackgroundWorker
import props.PropertyStore as AppEnvironment
import app.ads.support2.ErrorEventAdapter
import errors.ErrorWrapper
import externalauth.ExternalAuthContext
import com.zenvitec.selberen.benefit.extauth.domain.model.AccountAuthorizationState as ExternalAuthEvent
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import functions.Mapper as Function
import handler.HandlerListener
import handler.HandlerProxyHost
import lifecycle.InstanceDisposer
import messenger.MessageChannel
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.CompletableEmitter as CompletionEmitter
import reactive.ExternalAuthClosedListener
import reactive.ExternalAuthEventListener
import registry.HandlerRegistrar
import app.http2.HttpRequest
import deferred.DeferredTransform as FailureListener
import deferred.Deferred as TaskResult
import app.tasks.Preconditions
import viewfilter.ViewMatcher
import java.util.ArrayList

/**
 * Holds no state besides the two constructor values, so the same instance can be invoked
 * repeatedly and behaves the same each time.
 */
class MultiTaskDispatcher(
    @JvmField val proxy: Any,
    @JvmField val dispatchType: Int,
) : ReplyCallback, VerificationResource, ViewMatcher, CodecScoreProvider, CompleterResolver, FailureListener,
    ExternalAuthClosedListener, SwipeRefreshLayout.OnRefreshListener, Action, Function, Consumer<Any?>,
    ExternalAuthEventListener {

    /**
     * `proxy` must be an `Array<Class<*>>`, and the result is true at the first class the view is
     * an instance of. An empty array or a null view gives false, since `isInstance(null)` is
     * false.
     */
    override fun isInstanceOfAny(view: View?): Boolean {
        val classes = proxy as Array<Class<*>>
        for (value in classes) {
            if (value.isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Hands the closed-view context to the use case's static helper, with `proxy` as the use case.
     */
    override fun onExternalAuthClosed(externalAuthContext: ExternalAuthContext) {
        SetExternalAuthViewClosedUsecase.a(proxy as SetExternalAuthViewClosedUsecase, externalAuthContext)
    }

    /**
     * For `dispatchType` 0xb this builds request properties for reporting an error event.
     * Otherwise it wraps the previous task's result in an `HttpRequest`.
     */
    @Throws(JSONException::class)
    override fun transform(callResult: TaskResult): Any? {
        if (dispatchType == 0xb) {
            val eventAdapter = proxy as ErrorEventAdapter
            // A failed task or a null result falls back to `AdInfoBase.DEFAULT`, so the payload
            // still gets its ad fields.
            val adInfo: AdInfoBase = if (callResult.isSuccessful()) {
                callResult.result as AdInfoBase? ?: AdInfoBase.DEFAULT
            } else {
                AdInfoBase.DEFAULT
            }
            HttpHeaders()
            val errorEvent = eventAdapter.errorEvent
            // The destination is taken from the error event held by the `ErrorEventAdapter` proxy.
            val uri = Uri.parse(errorEvent.neloUrl)
            val headers = HttpHeaders()
            headers.V("Content-Type", "application/json;charset=UTF-8")
            val appInfo = AppEnvironment.app
            val deviceInfo = e2_2.l()
            // The payload merges the error event's fields, the advertising info, app metadata from
            // `AppEnvironment.app` and the device details from `e2_2.l()`.
            val payload = JSONObject()
            payload.put("projectName", errorEvent.projectName)
            payload.put("projectVersion", errorEvent.projectVersion)
            payload.put("nasVersion", "1.3.3")
            payload.put("nasUserId", errorEvent.nasUserId)
            payload.put("exception", errorEvent.stackTrace)
            payload.put("cause", errorEvent.cause)
            payload.put("body", errorEvent.message)
            payload.put("breadcrumbs", errorEvent.breadcrumbs)
            val adInfoData = adInfo
            val adId = adInfoData.advertisingId
            // A null advertising ID is sent as the string "unknown", not as JSON null.
            payload.put("adId", adId ?: "unknown")
            payload.put("isLimitAdTrackingEnabled", adInfoData.limitAdTracking)
            payload.put("appName", appInfo.name)
            payload.put("appVersion", appInfo.version)
            payload.put("appPackageName", appInfo.packageName)
            payload.put("appInstallerPackageName", AppEnvironment.app.installerPackageName)
            payload.put("networkType", deviceInfo.networkType.label)
            payload.put("carrier", deviceInfo.networkCarrierName)
            payload.put("manufacturer", deviceInfo.manufacturer)
            payload.put("deviceModel", deviceInfo.deviceModel)
            payload.put("osVersion", deviceInfo.osVersion)
            payload.put("locale", deviceInfo.locale)
            payload.put("isEmulator", deviceInfo.isEmulator)
            payload.put("isRooted", deviceInfo.isDeviceRooted)
            payload.put("extras", errorEvent.extras)
            val json = payload.toString()
            // Encoded as UTF-8 to match the charset declared in the Content-Type header.
            val body = json?.toByteArray(Charsets.UTF_8)
            val connectTimeout = 3000
            val callTimeout = 0
            // With the constants used here (3000, 10000 and 0), every check passes before the
            // properties are built.
            Preconditions.checkGreaterThanZero(connectTimeout, "ConnectTimeoutMillis must be greater than 0.")
            Preconditions.checkGreaterThanZero(10000, "ReadTimeoutMillis must be greater than 0.")
            if (callTimeout < 0) {
                throw IllegalArgumentException("CallTimeoutMillis must be greater that or equal to 0.")
            }
            // The connect and read timeouts passed here are the same 3000 and 10000 that were
            // checked above.
            return HttpRequestProperties(uri, 2, headers, body, 3000, 10000, false, false)
        }
        // The previous task's result is used as the request properties, and the `Converter` proxy
        // supplies the tags and parent for the request.
        val requestProperties = callResult.result
        Preconditions.checkNotNull(requestProperties, "HttpRequestProperties is null.")
        return HttpRequest(requestProperties as HttpRequestProperties, (proxy as Converter).tags, (proxy as Converter).parent)
    }

    /**
     * Stores the completer in the worker's `j` field so the worker can complete it later. The
     * return value is always null.
     */
    override fun attachCompleter(callback: ResultCompleter): Any? {
        (proxy as BackgroundWorker).j = callback
        return null
    }

    /**
     * The score is 1 only when the codec's MIME type equals the format's sample MIME type, or
     * ExoPlayer's alternative codec MIME type for it, and the codec reports the format as
     * supported. Example: a matching MIME type with `isFormatSupported` false scores 0.
     */
    override fun getScore(source: Any?): Int {
        val mediaConfig = source as CodecInfo
        val format = proxy as com.google.android.exoplayer2.Format
        val formatMimeType = format.sampleMimeType
        val mimeType = mediaConfig.mimeType
        val hasSameMimeType = mimeType.equals(formatMimeType) || mimeType.equals(CodecUtil.getAlternativeCodecMimeType(format))
        if (!hasSameMimeType || !mediaConfig.isFormatSupported(format)) {
            return 0
        }
        return 1
    }

    /**
     * 0x13 refreshes the home screen, 0x14 the external point exchange screen, and any other value
     * the redemption history screen.
     */
    override fun onRefresh() {
        when (dispatchType) {
            0x13 -> HomeActivity.q(proxy as HomeActivity)
            0x14 -> ExternalPointExchangeActivity.p(proxy as ExternalPointExchangeActivity)
            else -> PointRedemptionHistoryActivity.p(proxy as PointRedemptionHistoryActivity)
        }
    }

    /**
     * 0x16 goes to the point view model, 0x1a passes `proxy` as a completable emitter to the
     * reward use case, and any other value goes to the external auth view model.
     */
    override fun run() {
        if (dispatchType == 0x16) {
            PointViewModel.b(proxy as PointViewModel)
        } else if (dispatchType == 0x1a) {
            BaseRewardUseCase.c(proxy as CompletionEmitter)
        } else {
            ExternalAuthViewModel.L(proxy as ExternalAuthViewModel)
        }
    }

    // Each branch replies with [null] on success or with the wrapped error
    override fun onMessage(message: Any?, reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>?) {
        // Type 0: message[0] is an instance ID, and a new `ClientProxy` on the owner's message
        // channel is registered under it. The list cast sits outside the try, so a malformed
        // message throws out of `onMessage` and sends no reply.
        if (dispatchType == 0) {
            val owner = proxy as ClientProxyHost
            var result = ArrayList<Any?>()
            val number = (message as ArrayList<*>)[0] as Number?
            try {
                // A null ID stays null and is passed to `addInstance` as is.
                val l = number?.toLong()
                // fails when the registrar is missing
                owner.registrar as ApiRegistrar
                val instance = ClientProxy(owner.messageChannel as MessageChannel?)
                (owner.instanceManager as InstanceManager).addInstance(l, instance)
                result.add(0, null)
            } catch (e: Throwable) {
                result = ErrorWrapper.wrap(e)
            }
            reply!!.reply(result)
        } else if (dispatchType == 1) {
            // Type 1: the arguments are ID, origin, allow and retain. A null ID or flag, or a
            // missing callback, throws inside the try and is replied as a wrapped error.
            val owner = proxy as GeolocationCallbackHost
            var result = ArrayList<Any?>()
            val args = message as ArrayList<*>
            val number = args[0] as Number?
            val origin = args[1] as String?
            val allow = args[2] as Boolean?
            val retain = args[3] as Boolean?
            try {
                val l = number?.toLong()
                // The geolocation callback must already be registered in the instance manager
                // under this ID.
                val callback = owner.instanceManager.getInstance(l!!) as GeolocationPermissions.Callback?
                callback!!.invoke(origin, allow!!, retain!!)
                result.add(0, null)
            } catch (e: Throwable) {
                result = ErrorWrapper.wrap(e)
            }
            reply!!.reply(result)
        } else if (dispatchType == 2) {
            // Type 2: `proxy` is another dispatcher whose own proxy holds the instance manager.
            // The message is ignored, and all four maps are emptied, dropping every tracked
            // instance.
            val owner = proxy as MultiTaskDispatcher
            var result = ArrayList<Any?>()
            try {
                val instanceManager = (owner.proxy as InstanceManagerHolder).instanceManager
                instanceManager.instanceIds.clear()
                instanceManager.weakInstances.clear()
                instanceManager.strongInstances.clear()
                instanceManager.pendingReferences.clear()
                result.add(0, null)
            } catch (e: Throwable) {
                result = ErrorWrapper.wrap(e)
            }
            reply!!.reply(result)
        } else if (dispatchType == 3) {
            // Type 3: message[0] is the ID of the instance to dispose of.
            val owner = proxy as InstanceDisposer
            var result = ArrayList<Any?>()
            val number = (message as ArrayList<*>)[0] as Number?
            try {
                val l = number?.toLong()
                val longValue: Long = l!!
                val instanceManager = owner.instanceManager as InstanceManager
                val instance = instanceManager.getInstance(longValue)
                // Only `Destroyable` instances get `destroy()`. Others are just dropped from the
                // strong references.
                if (instance is Destroyable) {
                    instance.destroy()
                }
                // The strong reference is removed only after `destroy` and `cleanUp` have run.
                instanceManager.cleanUp()
                instanceManager.strongInstances.remove(l)
                result.add(0, null)
            } catch (e: Throwable) {
                result = ErrorWrapper.wrap(e)
            }
            reply!!.reply(result)
        } else {
            // Any other type: the arguments are ID and name, and a new `HandlerProxy` built from
            // the owner's listener, that name and the owner's handler is registered under the ID.
            val owner = proxy as HandlerProxyHost
            var result = ArrayList<Any?>()
            val args = message as ArrayList<*>
            val number = args[0] as Number?
            val name = args[1] as String?
            try {
                val l = number?.toLong()
                val handler = owner.handler as Handler?
                // fails when the registrar is missing
                owner.registrar as HandlerRegistrar
                val instance = HandlerProxy(owner.listener as HandlerListener?, name, handler)
                (owner.instanceManager as InstanceManager).addInstance(l, instance)
                result.add(0, null)
            } catch (e: Throwable) {
                result = ErrorWrapper.wrap(e)
            }
            reply!!.reply(result)
        }
    }

    /**
     * Hands the authorization event to the view manager's static helper.
     */
    override fun onExternalAuthEvent(event: ExternalAuthEvent) {
        ExternalAuthViewManager.a(proxy as ExternalAuthViewManager, event)
    }

    /**
     * 0x18 treats `data` as a `Session` for `AuthManager.a`. Any other value treats it as a
     * `Throwable` for `AuthManager.b`, with `proxy` as the listener.
     */
    override fun accept(data: Any?) {
        if (dispatchType == 0x18) {
            AuthManager.a(proxy as AuthManager, data as Session?)
        } else {
            AuthManager.b(proxy as SessionReadyListener, data as Throwable?)
        }
    }

    /**
     * 0x17 passes an article result to the loader. Any other value passes a throwable to the
     * repository, and the helper's return value is passed through.
     */
    override fun apply(arg: Any): Any? {
        return if (dispatchType == 0x17) {
            ArticlesLoader.a(proxy as ArticlesLoader, arg as ArticleResult?)
        } else {
            UserContextRepositoryImpl.e(proxy as UserContextRepositoryImpl, arg as Throwable?)
        }
    }

    /**
     * A non-null string confirms the JavaScript prompt with that text, and null cancels it.
     */
    override fun completePrompt(result: Any?) {
        val promptText = result as String?
        if (promptText != null) {
            (proxy as JsPromptResult).confirm(promptText)
        } else {
            (proxy as JsPromptResult).cancel()
        }
    }
}
