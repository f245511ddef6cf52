/*
 * Describes one progress event, made of a uri, a time offset, a one-time flag and a fired state.
 * It reports these through AdController's getters; for example, getAdType returns uri and
 * isVisible returns oneTime.
 */
package com.naver.gfpsdk.internal

import ads2.AdController
import android.os.Parcel
import android.os.Parcelable

data class ProgressEventTracker(
    internal val uri: String,
    internal val oneTime: Boolean,
    internal val offset: Long,
    internal var fired: Boolean,
    private val postfixPath: String
) : AdController(), Parcelable {

    override fun getAdId(): String = postfixPath

    override fun getAdType(): String = uri

    override fun isVisible(): Boolean = oneTime

    override fun isReady(): Boolean = fired

    /**
     * close marks the tracker as fired, so isReady returns true afterwards. Nothing in this class
     * resets it.
     */
    override fun close() {
        fired = true
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as ints, 1 or 0, between the offset and the strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeInt(if (oneTime) 1 else 0)
        dest.writeLong(offset)
        dest.writeInt(if (fired) 1 else 0)
        dest.writeString(postfixPath)
    }
}
