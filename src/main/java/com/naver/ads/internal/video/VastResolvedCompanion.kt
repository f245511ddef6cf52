/*
 * Holds one resolved companion record: ids, sizes, click URL templates, tracking events and
 * static, iframe and HTML resources. It exposes that record through the ResolvedCompanion
 * interface, partly with getters that return its own fields under the interface's names. As a
 * Parcelable, writeToParcel flattens every constructor field in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must always
 * change together. Nullable Ints, the nullable Boolean and the nullable Required enum are each
 * preceded by a 0/1 presence flag. Lists of nested Parcelables are written as a count followed by
 * each element. equals and hashCode both cover all 24 constructor fields.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedCompanion

/**
 * The constructor keeps the list references it is given; after unparceling, those lists are the
 * ArrayLists that CREATOR builds.
 */
class VastResolvedCompanion(
    val companionId: String?,
    val companionAdId: String?,
    override val sequence: Int?,
    val apiFramework: String?,
    val universalAdIds: List<@JvmSuppressWildcards VastResolvedUniversalAdId>,
    val creativeExtensions: List<@JvmSuppressWildcards VastResolvedCreativeExtension>,
    override val trackingEvents: List<@JvmSuppressWildcards VastResolvedTrackingEvent>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    val customClickUrlTemplates: List<String>,
    val required: Required?,
    override val width: Int,
    override val height: Int,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val adSlotId: String?,
    override val renderingMode: RenderingMode,
    override val staticResources: List<VastResolvedStaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    val xmlEncoded: Boolean?,
    val altText: String?
) : ResolvedCompanion, Parcelable {

    /**
     * id, adId and sequenceNumber, like customClickUrls and extensions below, read straight from
     * constructor fields and keep no state of their own, so the parcel only needs to carry the
     * constructor fields.
     */
    override val id: String?
        get() = companionId

    override val adId: String?
        get() = companionAdId

    override val adParameters: String?
        get() = throw NullPointerException()

    override val sequenceNumber: Int?
        get() = sequence

    override val verifications: List<VastResolvedTrackingEvent>
        get() = trackingEvents

    override val trackings: List<VastResolvedUniversalAdId>
        get() = universalAdIds

    override val customClickUrls: List<String>
        get() = customClickUrlTemplates

    override val extensions: List<VastResolvedCreativeExtension>
        get() = creativeExtensions

    /**
     * Fields go out in constructor order; each nullable Int, Boolean or Required first gets a
     * flag, 0 for absent or 1 for present, so a null sequence costs one int while a sequence of 3
     * is written as 1 then 3.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(companionId)
        out.writeString(companionAdId)
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence)
        }
        out.writeString(apiFramework)
        // Each Parcelable list is written as its size followed by that many writeParcelable calls;
        // createFromParcel reads the size first and loops exactly that many times, so an empty
        // list writes only a 0.
        out.writeInt(universalAdIds.size)
        for (universalAdId in universalAdIds) {
            out.writeParcelable(universalAdId, flags)
        }
        out.writeInt(creativeExtensions.size)
        for (creativeExtension in creativeExtensions) {
            out.writeParcelable(creativeExtension, flags)
        }
        out.writeInt(trackingEvents.size)
        for (trackingEvent in trackingEvents) {
            out.writeParcelable(trackingEvent, flags)
        }
        out.writeString(clickThroughUrlTemplate)
        // String lists use writeStringList, and the reader pairs each one with
        // createStringArrayList at the same position in the stream.
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        if (required == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums travel by name and come back through valueOf, so renaming a Required or
            // RenderingMode constant makes parcels that carry the old name unreadable.
            out.writeString(required.name)
        }
        // width and height are non-null Ints, so they are written bare without a presence flag,
        // and the reader takes them with plain readInt calls.
        out.writeInt(width)
        out.writeInt(height)
        if (assetWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(assetWidth)
        }
        if (assetHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(assetHeight)
        }
        if (expandedWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedWidth)
        }
        if (expandedHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedHeight)
        }
        out.writeString(adSlotId)
        // renderingMode is non-null, so only its name is written, with no flag; the reader asserts
        // that string with !! before calling valueOf.
        out.writeString(renderingMode.name)
        out.writeInt(staticResources.size)
        for (staticResource in staticResources) {
            out.writeParcelable(staticResource, flags)
        }
        out.writeStringList(iFrameResources)
        out.writeStringList(htmlResources)
        if (xmlEncoded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After its presence flag, the Boolean is stored as 1 for true and 0 for false, giving
            // three encodings: 0 for null, 1 0 for false and 1 1 for true.
            out.writeInt(if (xmlEncoded) 1 else 0)
        }
        out.writeString(altText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every constructor field is compared by value; list fields use List equality, which compares
     * element by element through the elements' own equals, so separately built lists with equal
     * contents still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VastResolvedCompanion) return false
        if (companionId != other.companionId) return false
        if (companionAdId != other.companionAdId) return false
        if (sequence != other.sequence) return false
        if (apiFramework != other.apiFramework) return false
        if (universalAdIds != other.universalAdIds) return false
        if (creativeExtensions != other.creativeExtensions) return false
        if (trackingEvents != other.trackingEvents) return false
        if (clickThroughUrlTemplate != other.clickThroughUrlTemplate) return false
        if (clickTrackingUrlTemplates != other.clickTrackingUrlTemplates) return false
        if (customClickUrlTemplates != other.customClickUrlTemplates) return false
        if (required != other.required) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (assetWidth != other.assetWidth) return false
        if (assetHeight != other.assetHeight) return false
        if (expandedWidth != other.expandedWidth) return false
        if (expandedHeight != other.expandedHeight) return false
        if (adSlotId != other.adSlotId) return false
        if (renderingMode != other.renderingMode) return false
        if (staticResources != other.staticResources) return false
        if (iFrameResources != other.iFrameResources) return false
        if (htmlResources != other.htmlResources) return false
        if (xmlEncoded != other.xmlEncoded) return false
        if (altText != other.altText) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded into a running value multiplied by 31, in the same order as equals.
        // Nullable fields use Kotlin's null-safe hashCode, which gives 0 for null, and an Int's
        // hash is its own value, so a sequence of 5 adds 5 while a null sequence adds 0. width and
        // height are added as raw ints.
        var result = companionId.hashCode()
        result = 31 * result + companionAdId.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + apiFramework.hashCode()
        result = 31 * result + universalAdIds.hashCode()
        result = 31 * result + creativeExtensions.hashCode()
        result = 31 * result + trackingEvents.hashCode()
        result = 31 * result + clickThroughUrlTemplate.hashCode()
        result = 31 * result + clickTrackingUrlTemplates.hashCode()
        result = 31 * result + customClickUrlTemplates.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + assetWidth.hashCode()
        result = 31 * result + assetHeight.hashCode()
        result = 31 * result + expandedWidth.hashCode()
        result = 31 * result + expandedHeight.hashCode()
        result = 31 * result + adSlotId.hashCode()
        result = 31 * result + renderingMode.hashCode()
        result = 31 * result + staticResources.hashCode()
        result = 31 * result + iFrameResources.hashCode()
        result = 31 * result + htmlResources.hashCode()
        result = 31 * result + xmlEncoded.hashCode()
        result = 31 * result + altText.hashCode()
        return result
    }

    /**
     * Enum fields print by name; the safe call on required makes an absent value print as null
     * instead of throwing.
     */
    override fun toString(): String {
        return "ResolvedCompanionImpl(" +
                "id=$companionId, " +
                "adId=$companionAdId, " +
                "sequence=$sequence, " +
                "apiFramework=$apiFramework, " +
                "universalAdIds=$universalAdIds, " +
                "creativeExtensions=$creativeExtensions, " +
                "trackingEvents=$trackingEvents, " +
                "clickThroughUrlTemplate=$clickThroughUrlTemplate, " +
                "clickTrackingUrlTemplates=$clickTrackingUrlTemplates, " +
                "customClickUrlTemplates=$customClickUrlTemplates, " +
                "required=${required?.name}, " +
                "width=$width, " +
                "height=$height, " +
                "assetWidth=$assetWidth, " +
                "assetHeight=$assetHeight, " +
                "expandedWidth=$expandedWidth, " +
                "expandedHeight=$expandedHeight, " +
                "adSlotId=$adSlotId, " +
                "renderingMode=${renderingMode.name}, " +
                "staticResources=$staticResources, " +
                "iFrameResources=$iFrameResources, " +
                "htmlResources=$htmlResources, " +
                "xmlEncoded=$xmlEncoded, " +
                "altText=$altText)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VastResolvedCompanion> =
            object : Parcelable.Creator<VastResolvedCompanion> {
                override fun createFromParcel(parcel: Parcel): VastResolvedCompanion {
                    // This class's class loader is passed to every readParcelable call so that the
                    // nested element classes can be resolved while reading.
                    val classLoader = VastResolvedCompanion::class.java.classLoader
                    val companionId = parcel.readString()
                    val companionAdId = parcel.readString()
                    // A flag of 0 means null; any other flag means a value int follows, which
                    // matches the 0/1 flags that writeToParcel emits.
                    val sequence = if (parcel.readInt() == 0) null else parcel.readInt()
                    val apiFramework = parcel.readString()
                    val universalAdIdCount = parcel.readInt()
                    val universalAdIds = ArrayList<VastResolvedUniversalAdId>(universalAdIdCount)
                    repeat(universalAdIdCount) {
                        // The list element types are non-null, so each read element is asserted
                        // with !!; a null element in the parcel throws NullPointerException here.
                        universalAdIds.add(parcel.readParcelable<VastResolvedUniversalAdId>(classLoader)!!)
                    }
                    val creativeExtensionCount = parcel.readInt()
                    val creativeExtensions =
                        ArrayList<VastResolvedCreativeExtension>(creativeExtensionCount)
                    repeat(creativeExtensionCount) {
                        creativeExtensions.add(
                            parcel.readParcelable<VastResolvedCreativeExtension>(classLoader)!!
                        )
                    }
                    val trackingEventCount = parcel.readInt()
                    val trackingEvents = ArrayList<VastResolvedTrackingEvent>(trackingEventCount)
                    repeat(trackingEventCount) {
                        trackingEvents.add(parcel.readParcelable<VastResolvedTrackingEvent>(classLoader)!!)
                    }
                    val clickThroughUrlTemplate = parcel.readString()
                    // If createStringArrayList returns null, the ?: listOf() turns it into an
                    // empty list, so the non-null list fields always receive a value.
                    val clickTrackingUrlTemplates = parcel.createStringArrayList() ?: listOf()
                    val customClickUrlTemplates = parcel.createStringArrayList() ?: listOf()
                    // The name string is read only when the flag is nonzero, and it must match a
                    // Required constant or valueOf throws IllegalArgumentException.
                    val required =
                        if (parcel.readInt() == 0) null else Required.valueOf(parcel.readString()!!)
                    val width = parcel.readInt()
                    val height = parcel.readInt()
                    val assetWidth = if (parcel.readInt() == 0) null else parcel.readInt()
                    val assetHeight = if (parcel.readInt() == 0) null else parcel.readInt()
                    val expandedWidth = if (parcel.readInt() == 0) null else parcel.readInt()
                    val expandedHeight = if (parcel.readInt() == 0) null else parcel.readInt()
                    val adSlotId = parcel.readString()
                    val renderingMode = RenderingMode.valueOf(parcel.readString()!!)
                    val staticResourceCount = parcel.readInt()
                    val staticResources = ArrayList<VastResolvedStaticResource>(staticResourceCount)
                    repeat(staticResourceCount) {
                        staticResources.add(parcel.readParcelable<VastResolvedStaticResource>(classLoader)!!)
                    }
                    val iFrameResources = parcel.createStringArrayList() ?: listOf()
                    val htmlResources = parcel.createStringArrayList() ?: listOf()
                    // Restores the three-state Boolean: a 0 flag gives null; otherwise the next
                    // int means true unless it is 0.
                    val xmlEncoded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    val altText = parcel.readString()
                    return VastResolvedCompanion(
                        companionId = companionId,
                        companionAdId = companionAdId,
                        sequence = sequence,
                        apiFramework = apiFramework,
                        universalAdIds = universalAdIds,
                        creativeExtensions = creativeExtensions,
                        trackingEvents = trackingEvents,
                        clickThroughUrlTemplate = clickThroughUrlTemplate,
                        clickTrackingUrlTemplates = clickTrackingUrlTemplates,
                        customClickUrlTemplates = customClickUrlTemplates,
                        required = required,
                        width = width,
                        height = height,
                        assetWidth = assetWidth,
                        assetHeight = assetHeight,
                        expandedWidth = expandedWidth,
                        expandedHeight = expandedHeight,
                        adSlotId = adSlotId,
                        renderingMode = renderingMode,
                        staticResources = staticResources,
                        iFrameResources = iFrameResources,
                        htmlResources = htmlResources,
                        xmlEncoded = xmlEncoded,
                        altText = altText
                    )
                }

                // Parcel uses this to make typed arrays; every slot starts out null.
                override fun newArray(size: Int): Array<VastResolvedCompanion?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
