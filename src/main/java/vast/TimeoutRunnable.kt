/*
 * Runs one of three timeout reactions chosen by an integer kind, and casts target to the type that
 * kind needs. Kind 0 stops an out-stream controller's playback and may report a media load error.
 * Kind 1 reports a load-timeout error to an ad adapter, and every other kind logs and marks a
 * rewarded adapter as expired. A target whose type does not match its kind fails the cast.
 */
package vast

import app.adapter.AdAdapter
import app.adapter.RewardedAdAdapterBase
import com.naver.ads.internal.video.LinearAdSelection
import com.naver.ads.video.VideoAdLoadError
import com.naver.gfpsdk.GfpError
import ad.view.AdErrorType
import ad.view.LoadResultType
import common.SafeRunnable
import io.sentry.config.a_2 as Diagnostics
import java.util.Locale

/** Reacts to a media load, adapter load or expiration timeout of [target], selected by [kind]. */
class TimeoutRunnable(val target: Any, val kind: Int) : SafeRunnable {
    override fun run() {
        when (kind) {
            0 -> {
                (this.target as OutStreamAdController).let {
                        outStreamAdController->
                    outStreamAdController.stopPlayback()

                    val selectedAd = outStreamAdController.currentAd as? LinearAdSelection
                    // The load error, code 8, is reported only when the current ad is an LinearAdSelection.
                    // Otherwise the timeout only stops playback.
                    if (selectedAd != null) {
                        outStreamAdController.reportError(
                            selectedAd,
                            VideoAdLoadError(
                                8,
                                "Media file loading reached a timeout of ${outStreamAdController.adData.mediaLoadTimeout} ms.",
                            ),
                            outStreamAdController.currentAd?.creative,
                        )
                    }
                }
            }

            1 -> {
                val instance = target as AdAdapter
                // The error combines the no-fill error type with the TIMEOUT result type and names
                // the adapter, so it reads as a timeout rather than a plain no-fill.
                instance.adError(
                    GfpError(
                        AdErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_ADAPTER_LOAD_TIMEOUT",
                        instance.adapterName + " failed to respond in a timely manner.",
                        LoadResultType.TIMEOUT,
                    ),
                )
            }

            else -> {
                val instance = target as RewardedAdAdapterBase
                val locale = Locale.US
                Diagnostics.log(
                    RewardedAdAdapterBase.LOG_TAG,
                    instance.javaClass.simpleName + " expired since it was not shown within " +
                        instance.getExpirationDelay() + " seconds of it being loaded.",
                )
                // Setting this shared flag is the only state change in this branch; no listener is
                // called here.
                instance.expired.set(true)
            }
        }
    }
}
