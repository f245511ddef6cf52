/*
 * Describes one video ad request: its source, autoplay and mute wishes, redirect limit, load
 * timeout, and optional content duration, URL and extras. Parceling is written by hand in a fixed
 * order, and equals, hashCode and toString cover every constructor property.
 */
package com.naver.ads.video

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiCreator

class VideoAdsRequest(
    val source: VideoAdsRequestSource,
    val adWillAutoPlay: Boolean,
    val adWillPlayMuted: Boolean,
    val allowMultipleAds: Boolean,
    val maxRedirects: Int,
    val vastLoadTimeout: Long,
    val inStreamAd: Boolean,
    val contentDuration: Float?,
    val contentUrl: String?,
    val extra: Bundle?
) : Parcelable {

    @JvmOverloads
    constructor(
        source: VastRequestSource.XmlSource,
        adWillAutoPlay: Boolean,
        adWillPlayMuted: Boolean,
        maxRedirects: Int,
        vastLoadTimeout: Long = 5000L,
        extra: Bundle?
    ) : this(
        source = source,
        adWillAutoPlay = adWillAutoPlay,
        adWillPlayMuted = adWillPlayMuted,
        allowMultipleAds = false,
        maxRedirects = maxRedirects,
        vastLoadTimeout = vastLoadTimeout,
        inStreamAd = false,
        contentDuration = -1f,
        contentUrl = null,
        extra = extra
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoAdsRequest) return false
        if (source != other.source) return false
        if (adWillAutoPlay != other.adWillAutoPlay) return false
        if (adWillPlayMuted != other.adWillPlayMuted) return false
        if (allowMultipleAds != other.allowMultipleAds) return false
        if (maxRedirects != other.maxRedirects) return false
        if (vastLoadTimeout != other.vastLoadTimeout) return false
        if (inStreamAd != other.inStreamAd) return false
        if (contentDuration != other.contentDuration) return false
        if (contentUrl != other.contentUrl) return false
        if (extra != other.extra) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field's term, with
     * booleans adding 1 or 0 and nulls adding 0. For example, a source hash of 7 with
     * adWillAutoPlay true gives 7 * 31 + 1 = 218 after two steps.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = result * 31 + (if (adWillAutoPlay) 1 else 0)
        result = result * 31 + (if (adWillPlayMuted) 1 else 0)
        result = result * 31 + (if (allowMultipleAds) 1 else 0)
        result = result * 31 + maxRedirects.hashCode()
        result = result * 31 + vastLoadTimeout.hashCode()
        result = result * 31 + (if (inStreamAd) 1 else 0)
        // slot of the content progress provider, which is always null
        result = result * 31
        result = result * 31 + (contentDuration?.hashCode() ?: 0)
        result = result * 31 + (contentUrl?.hashCode() ?: 0)
        result = result * 31 + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoAdsRequest(source=" + source + ", adWillAutoPlay=" + adWillAutoPlay +
            ", adWillPlayMuted=" + adWillPlayMuted + ", allowMultipleAds=" + allowMultipleAds +
            ", maxRedirects=" + maxRedirects + ", vastLoadTimeout=" + vastLoadTimeout +
            ", inStreamAd=" + inStreamAd + ", contentProgressProvider=null, contentDuration=" +
            contentDuration + ", contentUrl=" + contentUrl + ", extra=" + extra + ")"
    }

    /**
     * Fields go out in a fixed order with booleans stored as the ints 1 and 0. Whatever reads this
     * parcel must consume the fields in exactly the same order and with the same types.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(source, flags)
        out.writeInt(if (adWillAutoPlay) 1 else 0)
        out.writeInt(if (adWillPlayMuted) 1 else 0)
        out.writeInt(if (allowMultipleAds) 1 else 0)
        out.writeInt(maxRedirects)
        out.writeLong(vastLoadTimeout)
        out.writeInt(if (inStreamAd) 1 else 0)
        // content progress provider, always null
        out.writeValue(null)
        // contentDuration is written as a presence int followed by the value: null gives only 0,
        // while 12.5f gives 1 followed by 12.5f. A reader must therefore check the int before
        // reading a float.
        val duration = contentDuration
        if (duration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(duration)
        }
        // writeString and writeBundle both accept null, so contentUrl and extra need no presence
        // flag of their own.
        out.writeString(contentUrl)
        out.writeBundle(extra)
    }

    companion object {
        @JvmField
        val CREATOR = MultiCreator(19)
    }
}
