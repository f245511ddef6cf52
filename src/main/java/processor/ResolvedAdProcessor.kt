package processor

import com.naver.ads.video.vast.ResolvedAd

/**
 * What reworks each resolved VAST ad before it is played (VastLoader.adProcessor, unset by default);
 * AdLoadCallable hands it with its [config] to measurement.z1.c, which calls [process].
 */
interface ResolvedAdProcessor {
    val config: Any?

    fun process(ad: ResolvedAd, config: Any?): Any?
}
