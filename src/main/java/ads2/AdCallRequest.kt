package ads2

import ad.view.AdRequestConfig2 as AdRequestConfig
import app.bridge3.CallbackHandler
import app.common.EventTrackingParser
import app.common.LazyRequestBase
import app.dispatch2.BackgroundTask
import appcontext.AppContextHolder
import concurrency.TaskExecutors
import signals.AdEvent
import app.schema.ResponseSchema

data class AdCallRequest(
    val adParam: AdRequestConfig,
    val signalsBundleDeferred: AdEvent,
    val cancellationToken: ResponseSchema?,
) : LazyRequestBase() {

    /** The GET of {base}/gfp/v1 that CallbackHandler kind 15 builds once the advertising id is looked up. */
    override val rawRequestProperties: AdEvent by lazy { advertisingProperties().continueWith(CallbackHandler(this, 15), TaskExecutors.backgroundExecutor) }

    /**
     * Built once, on first access. The JSON is produced from adParam and the deferred bundle's
     * result, with cancellationToken passed to the query params.
     */
    val signalsBundle: AdEvent by lazy {

        signalsBundleDeferred.thenSignalsBundle {

            AdEvent.complete(
                object : SignalsBundle {

                    override fun toJsonSignalsString(): String {
                        return adParam.toAdCallQueryParams(it).getJsonSignalsString(cancellationToken)
                    }

                },
            )
        }
    }

    override fun toString(): String {
        return "AdCallRequest(adParam=$adParam, signalsBundleDeferred=$signalsBundleDeferred, cancellationToken=$cancellationToken)"
    }

}

/** The advertising-id lookup (BackgroundTask kind 3) run in the background: what the request builders start from. */
fun advertisingProperties(): AdEvent = EventTrackingParser.call(BackgroundTask(AppContextHolder.get()))
