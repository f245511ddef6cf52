package mediation

import ads2.AdEventListener
import ads2.NamedAdEvent
import app.adapter.AdAdapter

/**
 * Drives one adapter for a mediator: requests its ad and forwards its calls to the mediator.
 * Also spelled processor.AdapterProcessor.
 */
abstract class AdapterBaseListener(@JvmField val adapter: AdAdapter) : AdEventListener {
    @JvmField
    var loader: AdMediator? = null

    abstract fun requestAd(loader: AdMediator)

    abstract fun onAdEvent(event: NamedAdEvent)

    override fun onEvent(event: NamedAdEvent) = onAdEvent(event)

    open fun destroy() {
        adapter.destroy()
        loader = null
    }
}
