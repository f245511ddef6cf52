/*
 * Connects an ad to its controller: an arriving event provider is bound to the ad through
 * owner.bindEventProvider, which both kind branches call identically.
 */
package vast

import ads.companion.EventProvider
import ads.companion.EventProviderCallback
import com.naver.ads.internal.video.AbstractSelectedAd.CreativeSelectedAd

class AdViewInitializer(
    val owner: OutStreamAdController,
    val ad: CreativeSelectedAd<*>,
    val kind: Int,
) : EventProviderCallback {

    override fun onEventProvider(eventProvider: EventProvider) {
        when (kind) {
            // companion ad view
            1 -> owner.bindEventProvider(ad, eventProvider)
            // resolved ad view
            else -> owner.bindEventProvider(ad, eventProvider)
        }
    }

    /**
     * Passes the event type on to OutStreamAdController.fireAdEvent together with this owner and
     * ad.
     */
    fun loadAd(eventType: Int) {
        OutStreamAdController.fireAdEvent(owner, ad, eventType)
    }

}
