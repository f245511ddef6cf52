/*
 * Holds optional ad event values and offers them as a map keyed by short query names or as a
 * Parcel layout. toQueryMap adds a key only when its value is present and passes its filter, so a
 * default instance gives an empty map. writeToParcel writes the fields in declaration order, and
 * any reader must read them in that same order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ad.view.AdSize2 as AdSize
import ad.view.LoadResultType
import app.adapter.AdType
import ads2.AdFormat
import com.naver.gfpsdk.GfpError

data class EventReporterQueries(
    val creativeType: AdFormat? = null,
    val bannerAdSize: AdSize? = null,
    val error: GfpError? = null,
    val eventTrackingStatType: LoadResultType? = null,
    val responseTimeMillis: Long? = null,
    val adCallResTimeMillis: Long? = null,
    val nativeAdResolveResult: AdType? = null,
    val elapsedTimeMillis: Long? = null
) : Parcelable {

    fun toQueryMap(): Map<String, Any> = buildMap {
        creativeType?.let { this["ct"] = it }
        bannerAdSize?.let { this["sz"] = it }
        eventTrackingStatType?.let { this["st"] = it }
        // An error replaces the stat type under "st".
        error?.run {
            this@buildMap["st"] = stat
            this@buildMap["erc"] = errorCode
            this@buildMap["ersc"] = errorSubCode
            this@buildMap["erm"] = errorMessage
        }
        // Negative times are dropped: -1 adds no "rt" key, while 0 is kept. The same rule holds
        // for "t0".
        responseTimeMillis?.takeUnless { it < 0 }?.let { this["rt"] = it }
        adCallResTimeMillis?.takeUnless { it < 0 }?.let { this["t0"] = it }
        // The resolve result is sent as its value property, not as the enum, and NOT_PREMIUM adds
        // no "prm" key.
        nativeAdResolveResult
            ?.takeUnless { it == AdType.NOT_PREMIUM }
            ?.let { this["prm"] = it.value }
        // Unlike "rt" and "t0", the elapsed time is added even when negative.
        elapsedTimeMillis?.let { this["t2"] = it }
    }

    // Nullable values other than the banner size are written after a presence flag (1 or 0).
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums are stored by name, so renaming a constant changes what is written.
        creativeType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        out.writeSerializable(bannerAdSize)
        error?.let {
            out.writeInt(1)
            // The error writes its own fields right after the flag, nested inside this layout.
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        eventTrackingStatType?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        responseTimeMillis?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        adCallResTimeMillis?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        nativeAdResolveResult?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
        elapsedTimeMillis?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0
}
