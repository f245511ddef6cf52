package vast2

import app.vast.VastAd
import app.vast.VastAdError

/** The outcome of a VAST load, called on the main thread. */
interface LoadListener {
    fun onLoadSuccess(vastAd: VastAd)
    fun onLoadFailure(adError: VastAdError)
}
