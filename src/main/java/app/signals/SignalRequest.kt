package app.signals

import ad.view.AdRequestConfig2
import task.deferred.DeferredImpl
import ads2.AdCallRequest
import ads2.DelegateFactory
import app.common.LazyRequestBase
import app.schema.ResponseSchema

/**
 * The ad call's request factory (AdMediator): each call makes an [AdCallRequest] for [adParam]
 * that waits for the collected signals, which [signalsBundleDeferred] settles with.
 */
class SignalRequest(val adParam: AdRequestConfig2, private val signalsBundleDeferred: DeferredImpl) : DelegateFactory {
    override fun createDelegate(schema: ResponseSchema?): LazyRequestBase = AdCallRequest(adParam, signalsBundleDeferred, schema)
}
