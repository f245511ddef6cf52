package ads.adfit

import app.media.ProgressChannel
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd

/**
 * The Kakao AdFit native widget: its native ad, the channel that tells Dart whether an ad loaded
 * ("getAdfitValidation"), and whether one reload after a failure is still pending.
 */
class AdfitNativeWidget(
    @JvmField val nativeAd: AdPopcornSSPNativeAd,
    @JvmField val channel: ProgressChannel
) {
    @JvmField
    var retryPending = true
}
