/*
 * Describes one tracker URI that can be marked fired, and lets it stand in as an AdController.
 * close sets fired, and the AdController queries return its own fields. Equality, hashing and the
 * parcel form cover all four fields.
 */
package com.naver.gfpsdk.internal

import ads2.AdController
import ads2.TypedCreator
import android.os.Parcel
import android.os.Parcelable

/** Non-progress event tracker; [fired] is set once the tracker is closed. */
class Tracker(
    val uri: String,
    val oneTime: Boolean,
    var fired: Boolean,
    val postfixPath: String,
) : AdController(), Parcelable {
    /**
     * Starts a tracker with fired false and an empty postfixPath.
     */
    constructor(uri: String, oneTime: Boolean): this(uri, oneTime, false, "")

    public override fun close() {
        fired = true
    }

    override fun isReady(): Boolean = fired

    override fun isVisible(): Boolean = oneTime

    override fun getAdId(): String = postfixPath

    override fun getAdType(): String = uri

    override fun describeContents(): Int = 0

    /**
     * Because fired is compared and hashed, closing a tracker makes it unequal to an unclosed copy
     * and changes its hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tracker) return false
        if (uri != other.uri) return false
        if (oneTime != other.oneTime) return false
        if (fired != other.fired) return false
        if (postfixPath != other.postfixPath) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + (if (oneTime) 1 else 0)
        result = 31 * result + (if (fired) 1 else 0)
        result = 31 * result + postfixPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "NonProgressEventTracker(uri=$uri, " +
                "oneTime=$oneTime, " +
                "fired=$fired, " +
                "postfixPath=$postfixPath)"
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false, between the two strings, in the
     * order uri, oneTime, fired, postfixPath.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uri)
        out.writeInt(if (oneTime) 1 else 0)
        out.writeInt(if (fired) 1 else 0)
        out.writeString(postfixPath)
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(23)
    }
}
