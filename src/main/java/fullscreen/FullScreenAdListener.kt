package fullscreen

import com.naver.gfpsdk.GfpError

/** What the full-screen ad screen tells its adapter (NdaRewardedAdapter), through FullScreenAdBroadcastReceiver. */
interface FullScreenAdListener {
    fun onAdStart()

    fun onAdImpression()

    fun onAdClicked()

    fun onAdCompleted()

    fun onAdClosed(elapsedTimeMillis: Long)

    fun onAdDestroyed()

    fun onAdLoadedFail(error: GfpError)

    fun onAdDisplayFail(error: GfpError)
}
