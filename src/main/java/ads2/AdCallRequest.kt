package ads2

import ad.view.AdRequestConfig2 as AdRequestConfig
import app.common.LazyRequestBase
import signals.AdEvent
import app.schema.ResponseSchema

data class AdCallRequest(
    val adParam: AdRequestConfig,
    val signalsBundleDeferred: AdEvent,
    val cancellationToken: ResponseSchema?,
) : LazyRequestBase() {

    /**
     * Built once, on first access. The JSON is produced from adParam and the deferred bundle's
     * result, with cancellationToken passed to the query params.
     */
    override val rawRequestProperties: AdEvent by lazy {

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
