/*
 * Holds one resolved icon record: its click and impression URL templates, size, position strings,
 * duration and offset as longs, API framework, and static, iframe and HTML resources. It exposes
 * part of this through the ResolvedIcon interface. As a Parcelable, writeToParcel writes the
 * fields in constructor order and CREATOR.createFromParcel reads them back in that same order, so
 * the two must be edited together. Nullable width and height each carry a 0/1 presence flag, and
 * the static resource list is written as a count followed by its elements. equals and hashCode
 * cover all fifteen constructor fields.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedIcon

class VastResolvedIcon(
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    val customClickUrlTemplates: List<String>,
    val impressionUrlTemplates: List<String>,
    val program: String?,
    val width: Int?,
    val height: Int?,
    val xPosition: String?,
    val yPosition: String?,
    val duration: Long,
    val offset: Long,
    val apiFramework: String?,
    override val staticResources: List<VastResolvedStaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>
) : ResolvedIcon, Parcelable {

    override val adImpressionUrlTemplates: List<String>
        get() = throw NullPointerException()

    override val customClickUrls: List<String>
        get() = throw NullPointerException()

    /**
     * The write order is: click-through template, the three URL-template lists, program, flagged
     * width and height, the two positions, duration, offset, apiFramework, static resources, and
     * then the iframe and HTML lists.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clickThroughUrlTemplate)
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        out.writeStringList(impressionUrlTemplates)
        out.writeString(program)
        // A null width writes just 0; a width of 64 writes 1 and then 64, and the reader takes the
        // second int only after it sees a nonzero flag.
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        out.writeString(xPosition)
        out.writeString(yPosition)
        // duration and offset are non-null Longs written without flags, so the reader must use
        // readLong for both; a readInt here would shift every later field.
        out.writeLong(duration)
        out.writeLong(offset)
        out.writeString(apiFramework)
        // The count comes first so that createFromParcel can size its ArrayList and loop exactly
        // that many times; an empty list writes only 0.
        out.writeInt(staticResources.size)
        for (staticResource in staticResources) {
            out.writeParcelable(staticResource, flags)
        }
        out.writeStringList(iFrameResources)
        out.writeStringList(htmlResources)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are compared by value in constructor order; list fields compare element by element
     * through the elements' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VastResolvedIcon) return false
        if (clickThroughUrlTemplate != other.clickThroughUrlTemplate) return false
        if (clickTrackingUrlTemplates != other.clickTrackingUrlTemplates) return false
        if (customClickUrlTemplates != other.customClickUrlTemplates) return false
        if (impressionUrlTemplates != other.impressionUrlTemplates) return false
        if (program != other.program) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (xPosition != other.xPosition) return false
        if (yPosition != other.yPosition) return false
        if (duration != other.duration) return false
        if (offset != other.offset) return false
        if (apiFramework != other.apiFramework) return false
        if (staticResources != other.staticResources) return false
        if (iFrameResources != other.iFrameResources) return false
        if (htmlResources != other.htmlResources) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31. Nullable fields contribute 0 when null.
        // duration and offset use Long.hashCode, which combines the high and low 32 bits, so a
        // duration of 5000 adds 5000 because its high bits are zero.
        var result = clickThroughUrlTemplate.hashCode()
        result = 31 * result + clickTrackingUrlTemplates.hashCode()
        result = 31 * result + customClickUrlTemplates.hashCode()
        result = 31 * result + impressionUrlTemplates.hashCode()
        result = 31 * result + program.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + xPosition.hashCode()
        result = 31 * result + yPosition.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + apiFramework.hashCode()
        result = 31 * result + staticResources.hashCode()
        result = 31 * result + iFrameResources.hashCode()
        result = 31 * result + htmlResources.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResolvedIconImpl(" +
                "clickThroughUrlTemplate=$clickThroughUrlTemplate, " +
                "clickTrackingUrlTemplates=$clickTrackingUrlTemplates, " +
                "customClickUrlTemplates=$customClickUrlTemplates, " +
                "impressionUrlTemplates=$impressionUrlTemplates, " +
                "program=$program, " +
                "width=$width, " +
                "height=$height, " +
                "xPosition=$xPosition, " +
                "yPosition=$yPosition, " +
                "duration=$duration, " +
                "offset=$offset, " +
                "apiFramework=$apiFramework, " +
                "staticResources=$staticResources, " +
                "iFrameResources=$iFrameResources, " +
                "htmlResources=$htmlResources)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VastResolvedIcon> =
            object : Parcelable.Creator<VastResolvedIcon> {
                override fun createFromParcel(parcel: Parcel): VastResolvedIcon {
                    val clickThroughUrlTemplate = parcel.readString()
                    // If createStringArrayList returns null, the ?: listOf() substitutes an empty
                    // list, so the non-null list fields always get a value.
                    val clickTrackingUrlTemplates = parcel.createStringArrayList() ?: listOf()
                    val customClickUrlTemplates = parcel.createStringArrayList() ?: listOf()
                    val impressionUrlTemplates = parcel.createStringArrayList() ?: listOf()
                    val program = parcel.readString()
                    // The flag is read first, and the value int is consumed only when the flag is
                    // nonzero, which keeps the stream aligned with what writeToParcel wrote.
                    val width = if (parcel.readInt() == 0) null else parcel.readInt()
                    val height = if (parcel.readInt() == 0) null else parcel.readInt()
                    val xPosition = parcel.readString()
                    val yPosition = parcel.readString()
                    val duration = parcel.readLong()
                    val offset = parcel.readLong()
                    val apiFramework = parcel.readString()
                    val staticResourceCount = parcel.readInt()
                    val staticResources = ArrayList<VastResolvedStaticResource>(staticResourceCount)
                    // Each static resource is loaded with this class's class loader and asserted
                    // non-null with !!; a null entry in the parcel throws NullPointerException.
                    repeat(staticResourceCount) {
                        staticResources.add(
                            parcel.readParcelable<VastResolvedStaticResource>(
                                VastResolvedIcon::class.java.classLoader
                            )!!
                        )
                    }
                    val iFrameResources = parcel.createStringArrayList() ?: listOf()
                    val htmlResources = parcel.createStringArrayList() ?: listOf()

                    return VastResolvedIcon(
                        clickThroughUrlTemplate = clickThroughUrlTemplate,
                        clickTrackingUrlTemplates = clickTrackingUrlTemplates,
                        customClickUrlTemplates = customClickUrlTemplates,
                        impressionUrlTemplates = impressionUrlTemplates,
                        program = program,
                        width = width,
                        height = height,
                        xPosition = xPosition,
                        yPosition = yPosition,
                        duration = duration,
                        offset = offset,
                        apiFramework = apiFramework,
                        staticResources = staticResources,
                        iFrameResources = iFrameResources,
                        htmlResources = htmlResources
                    )
                }

                // Parcel calls this to make typed arrays of this class; every slot starts out
                // null.
                override fun newArray(size: Int): Array<VastResolvedIcon?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
