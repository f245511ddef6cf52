/*
 * One object serves four unrelated callback interfaces. Each callback casts the single wrapped
 * value to the type that callback needs, so a wrapped value of another type, or null, throws only
 * when that callback fires. No state is kept besides the wrapped value.
 */
package app.adapter

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.naver.gfpsdk.provider.NdaNativeSimpleAdapter
import okhttp3.Call
import okhttp3.EventListener
import ads.events.CompleteListener as AdEventCallback
import ads.events.Deferred as AdEvent
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.Result as MethodResult
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result as ChannelResult
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import adloader.NativeAdLoaderHolder

// Forwards each supported callback to the wrapped object.
class CallbackAdapter(val wrapped: Any?) : AdEventCallback, MethodCallHandler,
    EventListener.Factory, OnCompleteListener<Any> {
    /**
     * Hands the event to the adapter's static onLoadResolved, together with the wrapped adapter it
     * belongs to.
     */
    override fun onComplete(e: AdEvent) {
        NdaNativeSimpleAdapter.onLoadResolved(wrapped as NdaNativeSimpleAdapter, e)
    }

    /**
     * The call argument is ignored, so every OkHttp call built through this factory gets the same
     * wrapped listener instance.
     */
    override fun create(call: Call): EventListener {
        return wrapped as EventListener
    }

    override fun onMethodCall(call: MethodCall, result: ChannelResult) {
        // Only "loadNaverAd" is handled. Any other method is answered as not implemented.
        if (call.method == "loadNaverAd") {
            (wrapped as NativeAdLoaderHolder).loader.loadAd()
            // Replies with null as soon as loadAd() returns; the reply carries nothing about the
            // ad's own outcome.
            result.success(null)
        } else {
            result.notImplemented()
        }
    }

    /**
     * A successful Task passes its value to the Firebase core result, and a failed one passes its
     * exception.
     */
    override fun onComplete(task: Task<Any>) {
        val result = wrapped as MethodResult<Any?>
        if (task.isSuccessful) {
            result.success(task.result)
        } else {
            result.error(task.exception)
        }
    }
}
