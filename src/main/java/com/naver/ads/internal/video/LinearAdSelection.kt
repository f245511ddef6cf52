/*
 * Wraps one resolved ad with the single linear creative and media file chosen for it, checking in
 * init that the creative has a tracker and deriving size, duration and playback info from the
 * media file. Only the four constructor inputs go into the Parcel; the derived fields are not
 * written.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.MediaFile

import ads.media.ResolvedAdMediaInfo

import app.tasks.Preconditions
import com.naver.ads.internal.video.AbstractSelectedAd.CreativeSelectedAd

import vast.TypedParcelCreator

internal class LinearAdSelection(
    ad: ResolvedAd,
    val wrapper: Boolean,
    val suggestedCreative: ResolvedLinear,
    val mediaFile: MediaFile,
) : CreativeSelectedAd<ResolvedLinear>(ad, wrapper) {

    val width: Int
    val height: Int
    val duration: Long
    val mediaData: ResolvedAdMediaInfo
    val isReady: Boolean

    /** One linear creative per selection: never ranked among others. */
    override val rank: Int = 0
    /**
     * Fixed values: index is always 0 and isSelected always false.
     */
    override val index: Int = 0
    override val isSelected: Boolean = false

    /**
     * checkState fails construction when the linear creative has no tracker, so any instance that
     * exists has passed this check.
     */
    init {
        Preconditions.checkState(hasTracker(suggestedCreative), "Tracker of Linear creative is required.")
        // The cast throws ClassCastException if the MediaFile is any other implementation.
        val mediaFileImpl = mediaFile as MediaFileImpl
        width = mediaFileImpl.width
        height = mediaFileImpl.height
        duration = suggestedCreative.skipOffsetMillis
        mediaData = ResolvedAdMediaInfo(mediaFileImpl.uri, mediaFileImpl.bitrate, width, height)
        isReady = true
    }

    override val creative: ResolvedLinear get() = suggestedCreative

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(ad, flags)
        out.writeInt(if (wrapper) 1 else 0)
        out.writeParcelable(suggestedCreative, flags)
        out.writeParcelable(mediaFile, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LinearAdSelection> =
            TypedParcelCreator<LinearAdSelection>(15) as Parcelable.Creator<LinearAdSelection>
    }
}
