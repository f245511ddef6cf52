/*
 * Holds one resolved non-linear creative and carries it across an Android Parcel, rebuilt through
 * CREATOR. writeToParcel and createFromParcel must handle the fields in the same order and
 * encodings, since the Parcel holds only raw values. Nullable ints and booleans are stored as a
 * presence flag followed by the value. Parcelable lists are stored as a size prefix plus elements
 * and read back by readParcelableList. Plain string lists use writeStringList and
 * createStringArrayList.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedNonLinear

internal data class ResolvedNonLinearImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    val apiFramework: String?,
    val universalAdIds: List<Parcelable>,
    val creativeExtensions: List<Parcelable>,
    override val trackingEvents: List<Parcelable>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    val customClickUrlTemplates: List<String>,
    val width: Int?,
    val height: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val minSuggestedDuration: Long,
    override val staticResources: List<Parcelable>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
) : ResolvedNonLinear, Parcelable {

    override val verifications: List<Parcelable>
        get() = trackingEvents

    override val trackings: List<Parcelable>
        get() = universalAdIds

    override val adParameters: String?
        get() = throw NullPointerException()

    companion object {
        // @JvmField makes CREATOR a static field, where the Android Parcelable machinery looks for
        // the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedNonLinearImpl> = obtainCreator()

        private fun obtainCreator() = object : Parcelable.Creator<ResolvedNonLinearImpl> {
            // Arguments are evaluated in the order written, so this is the read order and must
            // match writeToParcel exactly. Each nullable size or flag field consumes one int when
            // null and two when present, so one mismatch misaligns everything after it.
            override fun createFromParcel(parcel: Parcel) = ResolvedNonLinearImpl(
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
                width = parcel.readIntOrNull(),
                height = parcel.readIntOrNull(),
                expandedWidth = parcel.readIntOrNull(),
                expandedHeight = parcel.readIntOrNull(),
                scalable = parcel.readBooleanOrNull(),
                maintainAspectRatio = parcel.readBooleanOrNull(),
                minSuggestedDuration = parcel.readLong(),
                staticResources = parcel.readParcelableList(),
                iFrameResources = parcel.createStringArrayList()!!,
                htmlResources = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int): Array<ResolvedNonLinearImpl?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(adId)
        // sequence may be null, so it uses the flag form rather than a bare writeInt.
        writeIntOrNull(sequence)

        writeString(apiFramework)
        // Each Parcelable list is its count followed by elements written with writeParcelable,
        // which includes the class name used when reading back.
        writeInt(universalAdIds.size)
        universalAdIds.forEach { writeParcelable(it, flags) }
        writeInt(creativeExtensions.size)
        creativeExtensions.forEach { writeParcelable(it, flags) }
        writeInt(trackingEvents.size)
        trackingEvents.forEach { writeParcelable(it, flags) }
        writeString(clickThroughUrlTemplate)
        // These lists are non-null, so writeStringList writes a real count and the matching
        // createStringArrayList calls with !! hold.
        writeStringList(clickTrackingUrlTemplates)
        writeStringList(customClickUrlTemplates)
        // The four size fields use the flag-then-value form, so a missing width reads back as null
        // rather than 0.
        writeIntOrNull(width)
        writeIntOrNull(height)
        writeIntOrNull(expandedWidth)
        writeIntOrNull(expandedHeight)
        // Booleans are stored as ints: null writes [0], false writes [1, 0] and true writes [1,
        // 1].
        writeBooleanOrNull(scalable)
        writeBooleanOrNull(maintainAspectRatio)
        writeLong(minSuggestedDuration)
        // staticResources is a Parcelable list with a count prefix, while the two resource lists
        // after it are plain string lists.
        writeInt(staticResources.size)
        staticResources.forEach { writeParcelable(it, flags) }
        writeStringList(iFrameResources)
        writeStringList(htmlResources)
    }
}

// Nullable values are stored as a presence flag followed by the value.
private fun Parcel.writeIntOrNull(value: Int?) {
    // Example: null writes 0; 320 writes 1 then 320.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The value is read only when the flag is non-zero, matching the one-or-two ints written above.
 */
private fun Parcel.readIntOrNull(): Int? = if (readInt() != 0) readInt() else null

private fun Parcel.writeBooleanOrNull(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * After a non-zero flag, any non-zero int reads as true, so [1, 1] gives true and [1, 0] gives
 * false.
 */
private fun Parcel.readBooleanOrNull(): Boolean? = if (readInt() != 0) readInt() != 0 else null

// Lists are stored as their size followed by each element.
private fun Parcel.readParcelableList(): List<Parcelable> =
    List(readInt()) { readParcelable<Parcelable>(ResolvedNonLinearImpl::class.java.classLoader)!! }
