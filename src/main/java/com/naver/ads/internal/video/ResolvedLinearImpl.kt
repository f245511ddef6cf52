/*
 * Holds one resolved linear creative and carries it across an Android Parcel, rebuilt on the other
 * side through CREATOR. A Parcel stores no field names, so writeToParcel and createFromParcel must
 * handle the fields in exactly the same order and with the same encodings. Nullable ints go
 * through writeIntOrNull and readIntOrNull as a flag plus value. Element lists go out as a size
 * prefix plus elements and come back through readParcelableList. Several interface properties are
 * served by returning other constructor fields.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.Mezzanine

internal data class ResolvedLinearImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    val apiFramework: String?,
    private val universalAdIds: List<Parcelable>,
    val creativeExtensions: List<Parcelable>,
    override val trackingEvents: List<Parcelable>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val duration: Long,
    val skipOffset: Long,
    override val mediaFiles: List<Parcelable>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<Parcelable>,
    private val icons: List<Parcelable>
) : ResolvedLinear, Parcelable {
    override val skipOffsetMillis: Long
        get() = skipOffset
    override val adParameters: String?
        get() = apiFramework
    override val verifications: List<Parcelable>
        get() = trackingEvents
    override val trackings: List<Parcelable>
        get() = universalAdIds
    override val iconList: List<Parcelable>
        get() = this.icons
    override val universalAdIdList: List<Parcelable>
        get() = creativeExtensions

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedLinearImpl> = obtainCreator()

        private fun obtainCreator() = object : Parcelable.Creator<ResolvedLinearImpl> {
            // Kotlin evaluates these named arguments in the order written, so this list is the
            // read order and must mirror writeToParcel step by step; swapping two lines shifts
            // every later read onto the wrong bytes. The string lists were written from non-null
            // lists, so createStringArrayList returns a list and the !! holds.
            override fun createFromParcel(parcel: Parcel) = ResolvedLinearImpl(
                id = parcel.readString(),
                adId = parcel.readString(),
                sequence = parcel.readIntOrNull(),
                apiFramework = parcel.readString(),
                universalAdIds = parcel.readParcelableList(),
                creativeExtensions = parcel.readParcelableList(),
                trackingEvents = parcel.readParcelableList(),
                clickThroughUrlTemplate = parcel.readString(),
                clickTrackingUrlTemplates = parcel.createStringArrayList()!!,
                customClickUrlTemplates = parcel.createStringArrayList()!!,
                duration = parcel.readLong(),
                skipOffset = parcel.readLong(),
                mediaFiles = parcel.readParcelableList(),
                mezzanine = parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
                interactiveCreativeFile = parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
                closedCaptionFiles = parcel.readParcelableList(),
                icons = parcel.readParcelableList()
            )

            override fun newArray(size: Int): Array<ResolvedLinearImpl?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(adId)
        writeIntOrNull(sequence)
        writeString(apiFramework)
        // Each Parcelable list is written as its count followed by its elements; writeParcelable
        // also records each element's class name, which readParcelable uses with this class's
        // loader to rebuild it.
        writeInt(universalAdIds.size)
        universalAdIds.forEach { writeParcelable(it, flags) }
        writeInt(creativeExtensions.size)
        creativeExtensions.forEach { writeParcelable(it, flags) }
        writeInt(trackingEvents.size)
        trackingEvents.forEach { writeParcelable(it, flags) }
        writeString(clickThroughUrlTemplate)
        // writeStringList on a non-null list writes a non-negative count, which is what lets the
        // read side use createStringArrayList with !!.
        writeStringList(clickTrackingUrlTemplates)
        writeStringList(customClickUrlTemplates)
        writeLong(duration)
        writeLong(skipOffset)
        writeInt(mediaFiles.size)
        mediaFiles.forEach { writeParcelable(it, flags) }
        // mezzanine and interactiveCreativeFile may be null; writeParcelable then writes a null
        // marker that readParcelable turns back into null.
        writeParcelable(mezzanine, flags)
        writeParcelable(interactiveCreativeFile, flags)
        writeInt(closedCaptionFiles.size)
        closedCaptionFiles.forEach { writeParcelable(it, flags) }
        writeInt(icons.size)
        icons.forEach { writeParcelable(it, flags) }
    }
}

// A nullable int is stored as a presence flag followed by the value.
private fun Parcel.writeIntOrNull(value: Int?) {
    // Example: null writes the single int 0, while 7 writes 1 then 7, so a stored 0 stays distinct
    // from null.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The flag is read first, and the second readInt runs only when the flag is non-zero, so null
 * consumes one int and a present value two.
 */
private fun Parcel.readIntOrNull(): Int? = if (readInt() != 0) readInt() else null

// Lists are stored as their size followed by each element.
private fun Parcel.readParcelableList(): List<Parcelable> =
    List(readInt()) { readParcelable<Parcelable>(ResolvedLinearImpl::class.java.classLoader)!! }
