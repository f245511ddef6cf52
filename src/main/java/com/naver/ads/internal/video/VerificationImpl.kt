/*
 * Holds one ad verification's vendor, optional JavaScript resource, not-executed URL and
 * parameters, and writes them to a Parcel with a presence int before the resource.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import vast.TypedParcelCreator
import vast.VerificationParser

data class VerificationImpl(
    val vendor: String,
    val javaScriptResource: VerificationResource?,
    val verificationNotExecutedUrl: String?,
    val verificationParameters: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vendor)
        // 0 marks a missing resource and nothing more is written for it; 1 means the resource's
        // own fields follow.
        if (javaScriptResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            javaScriptResource.writeToParcel(dest, flags)
        }
        dest.writeString(verificationNotExecutedUrl)
        dest.writeString(verificationParameters)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationImpl> = TypedParcelCreator(0)

        /**
         * Exposes the VerificationParser object as a static field on this class.
         */
        @JvmField
        val factory = VerificationParser
    }
}
