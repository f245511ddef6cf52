package app.listener

import ads2.AdCallEvent
import app.adapter.AdAdapter
import com.naver.gfpsdk.GfpError

/**
 * What AdMediator tells its owner while it picks adapters: the adapter made for an ad, a failed
 * pick, the end of mediation with its error, and each ad-call event it records.
 */
interface MediationListener {
    fun onAdLoaded(adapter: AdAdapter)
    fun onErrorDuringAdapterPick()
    fun onFailedToMediate()
    fun onMediationFailure(error: GfpError)
    fun onEvent(event: AdCallEvent)
}
