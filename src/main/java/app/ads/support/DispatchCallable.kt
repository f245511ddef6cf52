/*
 * Wraps a payload and an integer tag, and defers one of ten operations until call(), where the tag
 * picks the branch and the payload is cast to the type that branch needs. apply() ignores its
 * input and hands back the payload, so the same object can also serve as a constant function. The
 * only state is the two constructor fields. The transcode branch is the only one with its own
 * control flow: it builds an engine, reports its outcome through a Handler, and always cleans up.
 */
package app.ads.support

import adrequests.DownloadRequest
import adviews.AdViewOptions
import adviews.AdViewOptionsHolder
import android.net.Uri
import android.os.Handler
import android.util.Log
import app.ads.AdScreen
import app.bridge2.NativeAdViewId
import app.media.MediaHelper
import app.media.ProgressState
import app.misc.MiscHelper
import callbacks.ComponentHolder
import com.google.android.gms.internal.ads.J3_2
import com.google.android.gms.internal.ads.K3
import com.google.android.gms.internal.ads.Qw
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.measurement.internal.zzbh
import db.SourceGroup
import functions.Function
import java.util.concurrent.Callable
import options.TranscodeOptions
import pipeline.transcode.CallbackRunnable
import pipeline.transcode.TranscodeEngine
import reactive.ReplaySource
import requests.RequestStack
import resample.AudioResampler
import service.ServiceClient
import sink.StreamState
import stretch.AudioStretcher
import timing.StageCache
import tracks.TrackPair
import tracks.TrackStrategies
import uris.UriResolver

// taskType selects which deferred operation call() performs on payload.
class DispatchCallable(
    val payload: Any,
    val taskType: Int
) : Callable<Any?>, Function<Any?, Any?> {

    /**
     * Only payload is kept: event and appId are discarded and taskType is fixed at 1, so call()
     * takes the branch that runs the access checks and then throws.
     */
    constructor(payload: MeasurementServiceStub, event: zzbh, appId: String) : this(payload, 1)

    override fun apply(input: Any?): Any? {
        return payload
    }

    override fun call(): Any? {
        // Each branch casts payload to the type it expects, so a payload that does not match
        // taskType fails with ClassCastException.
        when (taskType) {
            0 -> {
                val data = payload as MeasurementHost
                return K1_2(data.eventData)
            }

            // Runs initialization and the access check, then throws unconditionally, so this
            // branch never returns a value.
            1 -> {
                val data = payload as MeasurementServiceStub
                data.manager.ensureInitialized()
                val utils = data.manager.utils
                ComponentChecks.requireInitialized(utils)
                utils.checkAccess()
                throw IllegalStateException("Unexpected call on client side")
            }

            // The RequestStack is built from the request's params key, and it is passed with the
            // owner to J3_2.v before being wrapped in K3.
            2 -> {
                val request = payload as DownloadRequest
                val config = request.params.key
                val proxy = RequestStack(config)
                return K3(
                    J3_2.v(
                        request.owner,
                        proxy
                    )
                )
            }

            3 -> {
                val uri = payload as Uri
                return UriResolver.resolve(uri)
            }

            4 -> {
                val params = payload as TranscodeOptions
                if (MediaHelper.logLevel <= 1) {
                    Log.i("TranscodeEngine", "transcode(): called...", null)
                }

                // debugMeta carries the listener handler in a and the listener in b. Every outcome
                // below posts a runnable built from it to that handler, so a null listenerHandler
                // makes the !! posts throw NullPointerException.
                val debugMeta = io.sentry.internal.debugmeta.c_2()
                debugMeta.a = params.listenerHandler as Handler?
                debugMeta.b = params.listener as ProgressState?

                val progressHandler = debugMeta.a as Handler?
                var engine: TranscodeEngine? = null

                // engine starts as null so that the finally block cleans up only when construction
                // succeeded.
                try {
                    engine = TranscodeEngine(
                        TrackStrategies(params),
                        params.dataSink as StreamState,
                        TrackPair(
                            params.firstSources as SourceGroup?,
                            params.secondSources as SourceGroup?
                        ),
                        params.validator as MiscHelper,
                        params.rotation,
                        params.audioStretcher as AudioStretcher,
                        params.audioResampler as AudioResampler,
                        params.timeInterpolator as StageCache
                    )

                    // When shouldTranscode() is false, nothing is transcoded and CallbackRunnable
                    // tag 1 is posted. Otherwise transcode() runs synchronously on this thread,
                    // and tag 0 is posted only after it returns.
                    if (!engine.shouldTranscode()) {
                        progressHandler!!.post(CallbackRunnable(debugMeta, 1))
                    } else {
                        engine.transcode(ComponentHolder(debugMeta, 14))
                        progressHandler!!.post(CallbackRunnable(debugMeta, 0))
                    }
                } catch (e: Exception) {
                    // A cancellation posts a CallbackRunnable built from debugMeta alone and
                    // swallows the exception, so call() returns null. Any other exception posts a
                    // Qw carrying the exception and is rethrown.
                    if (NativeAdViewId.isCancellation(e)) {
                        if (MediaHelper.logLevel <= 1) {
                            Log.i("TranscodeEngine", "Transcode canceled.", e)
                        }
                        progressHandler!!.post(CallbackRunnable(debugMeta))
                    } else {
                        if (MediaHelper.logLevel <= 3) {
                            Log.e("TranscodeEngine", "Unexpected error while transcoding.", e)
                        }
                        progressHandler!!.post(
                            Qw(
                                24,
                                debugMeta,
                                e,
                                false
                            )
                        )
                        // The rethrow lets the caller of call() see the failure as well; the
                        // finally block still runs first.
                        throw e
                    }
                } finally {
                    // Runs on success, cancellation and failure alike, releasing the engine
                    // whenever one was built.
                    engine?.cleanup()
                }
                return null
            }

            5 -> {
                return (payload as AdScreen).getViewSignals()
            }

            6 -> {
                val adOptions = payload as AdViewOptions
                return AdViewOptionsHolder(adOptions)
            }

            7 -> {
                return payload
            }

            8 -> {
                val plCache = payload as ReplaySource
                return plCache.replay()
            }

            else -> {
                // Any taskType outside 0 to 8, including negatives, lands here. The lock keeps the
                // check, unbind and disconnect from interleaving with other code synchronized on
                // the same client. Nothing happens when connection is null, and state is reset to
                // 0 only if the client still reports connected after unbind().
                val cache = payload as ServiceClient
                synchronized(cache) {
                    if ((payload as ServiceClient).connection != null) {
                        (payload as ServiceClient).unbind()
                        if ((payload as ServiceClient).isConnected()) {
                            (payload as ServiceClient).disconnect()
                            (payload as ServiceClient).state = 0
                        }
                    }
                }
                return null
            }
        }
    }
}
