package app.adapter

import ad.view.VideoAdOptions

/** Tracks a native ad's impression and clicks on the views it is shown in (NdaNativeNormalAdTracker). */
abstract class NativeAdTracker(val nativeAdOptions: VideoAdOptions)
