/*
 * Holds colors, opacity, corner radius, margins, shadow settings and a maximum width, and writes
 * them to a Parcel as one flat sequence.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

data class StyleRecord(
    val bgColor: String?,
    val textColor: String?,
    val alpha: Float,
    val radius: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowX: Int,
    val shadowY: Int,
    val shadowBlur: Int,
    val shadowSpread: Int,
    val maxWidth: Int,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, so adding or reordering one changes the layout any
     * reader must follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so the nullable colors need no presence flag.
        out.writeString(bgColor)
        out.writeString(textColor)
        out.writeFloat(alpha)
        out.writeInt(radius)
        out.writeInt(leftMargin)
        out.writeInt(topMargin)
        out.writeInt(rightMargin)
        out.writeInt(bottomMargin)
        out.writeString(shadowColor)
        out.writeFloat(shadowAlpha)
        out.writeInt(shadowX)
        out.writeInt(shadowY)
        out.writeInt(shadowBlur)
        out.writeInt(shadowSpread)
        out.writeInt(maxWidth)
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(9)
    }
}
