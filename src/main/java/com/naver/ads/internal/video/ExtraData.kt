/*
 * Holds per-creative playback state for a resolved creative: progress, start, quartile, pause,
 * skip, mute and close flags, an optional progress timer, and mutable copies of the impression URL
 * templates and tracking events. fireTrackers walks the tracking copy, sends each entry whose
 * event matches, and removes those that AdEnumUtils.isTrackedEvent accepts, so the list shrinks as
 * such events fire. Only the creative and the skippable flag go into a parcel.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import checks.AdEnumUtils
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.raw.Tracking
import app.common.UrlTemplateParser
import tracking.EndpointConfig
import vast.AdViewInitializer
import vast.TypedParcelCreator

class ExtraData(
    val creative: ResolvedCreative,
    var skippable: Boolean,
) : Parcelable {

    /**
     * Starts at Long.MIN_VALUE, below any real progress value.
     */
    var lastProgress = Long.MIN_VALUE

    var started = false

    /** The quartile progress events already sent (reset when playback jumps back to the start). */
    var firstQuartileSent = false
    var midpointSent = false
    var thirdQuartileSent = false

    var progressTimer: AdViewInitializer? = null

    var paused = false
    var skipped = false
    var muted = false
    var closed = false

    val impressions = ArrayList<Any?>().apply {
        // Only a ResolvedIcon contributes templates; for any other creative the list starts empty.
        addAll((creative as? ResolvedIcon)?.adImpressionUrlTemplates.orEmpty())
    }

    val trackings = ArrayList<Any?>().apply {
        addAll(creative.trackingEvents)
    }

    fun fireTrackers(event: Int, macros: Map<String, String>) {
        val iterator = trackings.iterator()
        val firedUrls = mutableListOf<String>()
        while (iterator.hasNext()) {
            val tracking = iterator.next() as TrackingImpl
            if (tracking.event == event) {
                val url = tracking.url
                EndpointConfig.send(UrlTemplateParser.expand(url), macros)
                firedUrls.add(url)

                if (AdEnumUtils.isTrackedEvent(event)) {
                    // Removing through the iterator keeps the loop valid and stops this tracking
                    // from firing again on later calls.
                    iterator.remove()
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(creative, flags)
        parcel.writeInt(if (skippable) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<ExtraData> = TypedParcelCreator(21)
    }
}
