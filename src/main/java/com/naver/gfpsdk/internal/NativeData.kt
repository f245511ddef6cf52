/*
 * Holds the parts of a native ad, each part optional, plus a map of extra text entries, and writes
 * them all to a Parcel for passing between Android components. Equality and hashing follow every
 * field, with a null part counted as 0 in the hash. Each nullable part is written as a 1 or 0
 * presence flag followed by its own contents. The nested Link and Extra classes follow the same
 * pattern for their own fields.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator
import vast.ParcelHelper

class NativeData(
    val link: Link?,
    val title: Title?,
    val media: Media?,
    val desc: Desc?,
    val icon: Icon?,
    val sponsor: Sponsor?,
    val cta: Cta?,
    val notice: Notice?,
    val extraText: Map<String, ExtraText?>,
    val ext: Extra?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeData) return false
        if (link != other.link) return false
        if (title != other.title) return false
        if (media != other.media) return false
        if (desc != other.desc) return false
        if (icon != other.icon) return false
        if (sponsor != other.sponsor) return false
        if (cta != other.cta) return false
        if (notice != other.notice) return false
        if (extraText != other.extraText) return false
        if (ext != other.ext) return false
        return true
    }

    /**
     * Null parts add 0, so with link null and title present the result equals the title's hash
     * after the second step. extraText is never null and adds its map hash directly.
     */
    override fun hashCode(): Int {
        var result = link?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (sponsor?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + extraText.hashCode()
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NativeData(link=$link, title=$title, media=$media, desc=$desc, icon=$icon, sponsor=$sponsor, cta=$cta, notice=$notice, extraText=$extraText, ext=$ext)"
    }

    /**
     * Fields go out in constructor order, link through ext, and a reader must use the same order.
     * With link null and title present, the stream starts 0, 1, then the title's own data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (link == null) out.writeInt(0)
        else {
            out.writeInt(1)
            link.writeToParcel(out, flags)
        }
        if (title == null) out.writeInt(0)
        else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (media == null) out.writeInt(0)
        else {
            out.writeInt(1)
            media.writeToParcel(out, flags)
        }
        if (desc == null) out.writeInt(0)
        else {
            out.writeInt(1)
            desc.writeToParcel(out, flags)
        }
        if (icon == null) out.writeInt(0)
        else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }
        if (sponsor == null) out.writeInt(0)
        else {
            out.writeInt(1)
            sponsor.writeToParcel(out, flags)
        }
        if (cta == null) out.writeInt(0)
        else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
        if (notice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            notice.writeToParcel(out, flags)
        }
        // The entry count comes first so a reader knows how many pairs follow. Each pair is the
        // key string and then a presence flag, with the entry's data only when the flag is 1, in
        // whatever order the map iterates.
        out.writeInt(extraText.size)
        for ((key, entry) in extraText) {
            out.writeString(key)
            if (entry == null) out.writeInt(0)
            else {
                out.writeInt(1)
                entry.writeToParcel(out, flags)
            }
        }
        if (ext == null) out.writeInt(0)
        else {
            out.writeInt(1)
            ext.writeToParcel(out, flags)
        }
    }

    /**
     * Holds curl and furl, both non-null strings written in that order, and the trackers for the
     * link. The trackers are written through writeListSize with each item cast to Tracker.
     */
    class Link(val curl: String, val furl: String, val trackers: List<Tracker>) : Parcelable {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Link) return false
            if (curl != other.curl) return false
            if (furl != other.furl) return false
            if (trackers != other.trackers) return false
            return true
        }

        override fun hashCode(): Int {
            var result = curl.hashCode()
            result = 31 * result + furl.hashCode()
            result = 31 * result + trackers.hashCode()
            return result
        }

        override fun toString(): String {
            return "Link(curl=$curl, furl=$furl, trackers=$trackers)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(curl)
            out.writeString(furl)
            ParcelHelper.writeListSize(out, trackers).forEach { (it as Tracker).writeToParcel(out, flags) }
        }
    }

    /**
     * Wraps a single optional style and parcels it with the same 0 or 1 presence flag the outer
     * class uses.
     */
    class Extra(val style: Style?) : Parcelable {
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Extra) return false
            if (style != other.style) return false
            return true
        }

        override fun hashCode(): Int {
            return style?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Extra(style=$style)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (style == null) out.writeInt(0)
            else {
                out.writeInt(1)
                style.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(22)

        @JvmField
        val descKeys = arrayOf("desc2", "desc3")
    }
}
