package mediation

import ad.view.AdCallInfo
import ad.view.AdRequestConfig2
import ad.view.AdResult
import ad.view.AdSize2
import ads2.AdCallEvent
import ads2.AdType2
import ads2.NamedAdEvent
import ads2.RequestTimeoutListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.adapter.AdAdapter
import app.listener.MediationListener
import com.naver.gfpsdk.GfpError
import state.HandlerSlot
import ads2.AdMediator as AdapterPicker

/**
 * The base of a load (BannerAdMediator, UnifiedAdLoader): it has the adapter picker make adapters
 * one by one, hands each to [handleAdapter], and turns the adapter listener's calls into its hooks.
 * Also spelled AbstractAdMediator and loading.AdLoader.
 */
abstract class AdMediator(val context: Context, var adParam: AdRequestConfig2) : MediationListener {
    @JvmField
    var mutableParam: Any? = null
    @JvmField
    val callEvents: MutableList<AdCallEvent> = ArrayList()
    @JvmField
    val handlerSlot = HandlerSlot(this)
    @JvmField
    val adCallInfo = AdCallInfo()
    val picker = AdapterPicker(context, adParam)
    private val timeoutHandler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { RequestTimeoutListener(picker).onRequestTimeout() }
    private var loaded = false

    abstract fun getTimeoutMillis(): Long

    abstract fun handleAdapter(adAdapter: AdAdapter?)

    abstract fun onFailed(error: GfpError)

    // Banner and native ads are both display products.
    fun requestAd(adapters: Set<Class<*>>, mutableParam: Any) {
        this.mutableParam = mutableParam
        adCallInfo.requestTime = System.currentTimeMillis()
        picker.adapterClasses = adapters
        picker.productType = AdType2.BANNER
        picker.requestStartTime = adCallInfo.requestTime
        picker.mediationListener = this
        picker.trackingListener = this
        onLoadStarted()
        timeoutHandler.postDelayed(timeout, getTimeoutMillis())
        picker.requestAd()
    }

    fun processNext() {
        picker.pickNextAd()
    }

    open fun destroy() {
        timeoutHandler.removeCallbacks(timeout)
        handlerSlot.current?.destroy()
        handlerSlot.current = null
    }

    open fun onLoadStarted() {}

    open fun onLoadFinished() {}

    open fun addCallEvent(event: AdCallEvent) {
        callEvents.add(event)
    }

    override fun onAdLoaded(adapter: AdAdapter) {
        adCallInfo.loadStartTime = System.currentTimeMillis()
        handleAdapter(adapter)
    }

    override fun onErrorDuringAdapterPick() {
        processNext()
    }

    override fun onFailedToMediate() {
        timeoutHandler.removeCallbacks(timeout)
        onLoadFinished()
    }

    override fun onMediationFailure(error: GfpError) {
        adCallInfo.errors.add(error)
        onFailed(error)
    }

    override fun onEvent(event: AdCallEvent) {
        addCallEvent(event)
    }

    // What the adapter listener calls.
    fun onAdLoaded(result: AdResult) {
        timeoutHandler.removeCallbacks(timeout)
        loaded = true
        adCallInfo.loadEndTime = System.currentTimeMillis()
        adCallInfo.loadedAdapterName = handlerSlot.current?.adapter?.adProviderName
        onLoadFinished()
        onLoaded(result)
    }

    // Before a load, an adapter's error moves on to the next ad; after it, the ad's error is told.
    fun onError(error: GfpError) {
        adCallInfo.errors.add(error)
        if (loaded) adError(error) else processNext()
    }

    fun onAdClicked() = adClicked()

    fun onAdImpressed() = adImpression()

    fun onAdMuted() = adMuted()

    fun onAdHidden() = adLeftApplication()

    fun onAdMetaChanged(map: Map<String?, String?>?) = adMetaChanged(map)

    fun onAdSizeChanged(size: AdSize2?) = adSizeChanged(size)

    fun onAdEvent(event: NamedAdEvent) = handleNamedEvent(event)

    // Hooks; a mediator tells its listeners in them.
    open fun onLoaded(adResponse: AdResult) {}

    open fun adError(error: GfpError) {}

    open fun adClicked() {}

    open fun adImpression() {}

    open fun adMuted() {}

    open fun adLeftApplication() {}

    open fun adMetaChanged(map: Map<String?, String?>?) {}

    open fun adSizeChanged(adSize: AdSize2?) {}

    open fun handleNamedEvent(event: NamedAdEvent) {}

    open fun renderedFirstFrame() {}

    open fun videoCompleted() {}

    open fun videoStarted() {}
}
