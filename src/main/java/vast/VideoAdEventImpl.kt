package vast

import com.naver.ads.video.vast.SelectedAd

/**
 * ad may be null, so an event can carry no ad; adData is always present.
 */
public data class VideoAdEventImpl(
    val ad: SelectedAd?,
    val type: VideoAdEventType,
    val adData: Map<String, String>,
)

/** The type of a video ad event, by its code (OutStreamAdController.fireAdEvent's). */
typealias VideoAdEventType = Int
