/*
 * Holds the details of one ad: markup, sizes, a request info map, timeouts, template, bid price,
 * optional native, style, choice and reward data, expiry and base URL. writeToParcel emits every
 * field in declaration order and puts a 0/1 flag before each nullable nested object. The companion
 * exposes a CREATOR field.
 */
package com.naver.gfpsdk.internal

import vast.ParcelHelper as ParcelUtils
import ads2.TypedCreator
import android.os.Parcel
import android.os.Parcelable

data class AdInfo(
    val adm: String,
    val responseSize: AdSize2?,
    val requestSizes: List<AdSize2>,
    val sdkRequestInfo: Map<String, String?>,
    val timeout: Long,
    val template: String,
    val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    val expireTime: Long,
    val baseUrl: String?,
    val videoLoadTimeout: Long,
    val rewardedInfo: RewardedInfo?
) : Parcelable {
    /**
     * Multiplies expireTime by 1000, so 300 becomes 300000. The result is computed once at
     * construction and is not written to the Parcel, though expireTime itself is.
     */
    val expireTimeMillis: Long = 1000 * expireTime

    override fun describeContents(): Int = 0

    @Suppress("ComplexMethod")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adm)
        if (responseSize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            responseSize.writeToParcel(parcel, flags)
        }
        // Each element yielded by ParcelUtils.writeListSize is cast to AdSize2 and written in
        // place.
        for (requestSize in ParcelUtils.writeListSize(parcel, requestSizes)) {
            (requestSize as AdSize2).writeToParcel(parcel, flags)
        }
        // The map is stored as its size followed by alternating key and value strings. Values may
        // be null, which writeString accepts.
        parcel.writeInt(sdkRequestInfo.size)
        sdkRequestInfo.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
        parcel.writeLong(timeout)
        parcel.writeString(template)
        parcel.writeString(bidPrice)
        if (nativeData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            nativeData.writeToParcel(parcel, flags)
        }
        if (adStyle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adStyle.writeToParcel(parcel, flags)
        }
        if (adChoice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adChoice.writeToParcel(parcel, flags)
        }
        parcel.writeLong(expireTime)
        parcel.writeString(baseUrl)
        parcel.writeLong(videoLoadTimeout)
        if (rewardedInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            rewardedInfo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(1)
    }
}
