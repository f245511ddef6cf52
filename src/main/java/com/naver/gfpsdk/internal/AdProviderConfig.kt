/*
 * Groups an ad's trackers into ten lists, one per kind of tracked event, and indexes them by
 * TrackingEvent in a map built when the object is created. Equality, hashing and the text form all
 * use the ten lists and leave the map out. The object is written to a Parcel list by list in
 * constructor order. Each list goes through ParcelHelper.writeListSize and then element by element
 * through Tracker.writeToParcel. CREATOR is the static entry Android uses to rebuild the object.
 */
package com.naver.gfpsdk.internal

import ads2.EventTrackerMap
import ads2.TrackingEvent
import ads2.TypedCreator
import android.os.Parcel
import android.os.Parcelable
import vast.ParcelHelper

class EventTracking(
    val ackImpressions: ArrayList<Tracker>,
    val clicks: ArrayList<Tracker>,
    val completions: ArrayList<Tracker>,
    val mute: ArrayList<Tracker>,
    val attached: ArrayList<Tracker>,
    val renderedImpressions: ArrayList<Tracker>,
    val viewableImpressions: ArrayList<Tracker>,
    val loadErrors: ArrayList<Tracker>,
    val startErrors: ArrayList<Tracker>,
    val closed: ArrayList<Tracker>,
) : Parcelable {

    /**
     * Built once in the initializer, after the constructor properties are set, so every list is
     * available. Each addTrackers call ties one TrackingEvent to one list, and equals, hashCode
     * and writeToParcel never touch this map.
     */
    val trackersByEvent = EventTrackerMap().apply {
        addTrackers(TrackingEvent.ACK_IMPRESSION, ackImpressions)
        addTrackers(TrackingEvent.CLICKED, clicks)
        addTrackers(TrackingEvent.COMPLETED, completions)
        addTrackers(TrackingEvent.MUTED, mute)
        addTrackers(TrackingEvent.ATTACHED, attached)
        addTrackers(TrackingEvent.RENDERED_IMPRESSION, renderedImpressions)
        addTrackers(TrackingEvent.VIEWABLE_IMPRESSION, viewableImpressions)
        addTrackers(TrackingEvent.LOAD_ERROR, loadErrors)
        addTrackers(TrackingEvent.START_ERROR, startErrors)
        addTrackers(TrackingEvent.CLOSED, closed)
    }

    override fun describeContents(): Int = 0

    /**
     * Compares the lists in constructor order, so two objects are equal when each pair of lists
     * holds equal trackers in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTracking) return false
        if (ackImpressions != other.ackImpressions) return false
        if (clicks != other.clicks) return false
        if (completions != other.completions) return false
        if (mute != other.mute) return false
        if (attached != other.attached) return false
        if (renderedImpressions != other.renderedImpressions) return false
        if (viewableImpressions != other.viewableImpressions) return false
        if (loadErrors != other.loadErrors) return false
        if (startErrors != other.startErrors) return false
        if (closed != other.closed) return false
        return true
    }

    /**
     * Folds in each list's hash with a factor of 31, in the same order equals checks them. With
     * every list empty, each list hash is 1, so the result goes 1, 32, 993 and onward.
     */
    override fun hashCode(): Int {
        var result = ackImpressions.hashCode()
        result = 31 * result + clicks.hashCode()
        result = 31 * result + completions.hashCode()
        result = 31 * result + mute.hashCode()
        result = 31 * result + attached.hashCode()
        result = 31 * result + renderedImpressions.hashCode()
        result = 31 * result + viewableImpressions.hashCode()
        result = 31 * result + loadErrors.hashCode()
        result = 31 * result + startErrors.hashCode()
        result = 31 * result + closed.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventTracking(ackImpressions=$ackImpressions, " +
                "clicks=$clicks, " +
                "completions=$completions, " +
                "mute=$mute, " +
                "attached=$attached, " +
                "renderedImpressions=$renderedImpressions, " +
                "viewableImpressions=$viewableImpressions, " +
                "loadErrors=$loadErrors, " +
                "startErrors=$startErrors, " +
                "closed=$closed)"
    }

    /**
     * A reader must take the lists back in this exact order, ackImpressions first and closed last.
     * The cast turns each item returned by writeListSize into a Tracker before it writes itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        ParcelHelper.writeListSize(out, ackImpressions).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, clicks).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, completions).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, mute).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, attached).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, renderedImpressions).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, viewableImpressions).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, loadErrors).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, startErrors).forEach { (it as Tracker).writeToParcel(out, flags) }
        ParcelHelper.writeListSize(out, closed).forEach { (it as Tracker).writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(10)
    }
}
