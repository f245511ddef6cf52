/*
 * Delivers a VAST ad load result to a LoadListener when run, choosing success or failure by mode.
 */
package vast2

import app.vast.VastAd

class LoadResultRunnable : Runnable {

    @JvmField
    val mode: Int

    @JvmField
    val loadListener: LoadListener

    @JvmField
    val vastAd: VastAd

    constructor(loadListener: LoadListener, vastAd: VastAd, mode: Int) {
        this.mode = mode
        this.loadListener = loadListener
        this.vastAd = vastAd
    }

    constructor(vastAd: VastAd, loadListener: LoadListener) {
        mode = 4
        this.vastAd = vastAd
        this.loadListener = loadListener
    }

    override fun run() {
        // Modes 0 and 2 always report success and modes 1 and 3 always report failure, regardless
        // of the ad's error.
        when (mode) {
            0 -> {
                loadListener.onLoadSuccess(vastAd)
            }
            1 -> {
                loadListener.onLoadFailure(vastAd.error)
            }
            2 -> {
                loadListener.onLoadSuccess(vastAd)
            }
            3 -> {
                loadListener.onLoadFailure(vastAd.error)
            }
            else -> {
                // The two-argument constructor's mode 4, like any mode outside 0 to 3, decides by
                // the error code instead.
                val vasterror = vastAd.error
                // "E000" marks a result without error.
                if (vasterror.errorCode == "E000") {
                    loadListener.onLoadSuccess(vastAd)
                } else {
                    loadListener.onLoadFailure(vasterror)
                }
            }
        }
    }
}
