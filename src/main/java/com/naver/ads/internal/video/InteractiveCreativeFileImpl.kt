/*
 * Carries an interactive creative file's four optional attributes and writes them to a Parcel in
 * declaration order, so any reader must consume them in that same order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.vast.raw.InteractiveCreativeFile

import vast.TypedParcelCreator

data class InteractiveCreativeFileImpl(
    val type: String?,
    val apiFramework: String?,
    val variableDuration: Boolean?,
    val uri: String?,
) : InteractiveCreativeFile {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(apiFramework)
        out.apply {
            // A nullable Boolean takes a presence int and then, only if present, a value int: null
            // writes 0, false writes 1 then 0, true writes 1 then 1.
            if (variableDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (variableDuration == true) 1 else 0)
            }
        }
        out.writeString(uri)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveCreativeFileImpl> =
            TypedParcelCreator<InteractiveCreativeFileImpl>(12) as Parcelable.Creator<InteractiveCreativeFileImpl>
    }
}
