package app.signals

import ad.view.AdRequestConfig2
import ads.events.CompleteListener
import ads.events.Deferred as SignalsDeferred
import task.deferred.DeferredImpl
import ads2.AdCallRequest
import ads2.DelegateFactory
import app.common.LazyRequestBase
import app.schema.ResponseSchema
import deferred.Deferred
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * The ad call's request factory (AdMediator): each call makes an [AdCallRequest] for [adParam]
 * that waits for the collected signals, which [signalsBundleDeferred] settles with.
 */
class SignalRequest(val adParam: AdRequestConfig2, signalsBundleDeferred: DeferredImpl) : DelegateFactory {
    private val signals = Deferred()

    init {
        val direct = Executor { it.run() }
        signalsBundleDeferred.addOnCompleteListener(object : CompleteListener {
            override fun onComplete(deferred: SignalsDeferred) {
                if (deferred.isSuccessful()) signals.complete(deferred.result)
                else signals.fail(deferred.exception ?: CancellationException("Signals are canceled."))
            }
        }, direct)
    }

    override fun createDelegate(schema: ResponseSchema?): LazyRequestBase = AdCallRequest(adParam, signals, schema)
}
