package com.naver.ads.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * An error log event.
 *
 * @property nasUserId NAS user ID
 * @property timestamp Error timestamp in milliseconds
 * @property projectName Project name
 * @property projectVersion Project version
 * @property extras Additional error log information
 * @property neloUrl URL of the NELO endpoint
 * @property breadcrumbs Breadcrumb log
 * @property stackTrace Error stacktrace
 * @property cause Error cause, if any
 * @property message Error message, if any
 */
internal data class NeloErrorLog(
    val nasUserId: String,
    val timestamp: Long,
    val projectName: String,
    val projectVersion: String,
    val extras: String,
    val neloUrl: String,
    val breadcrumbs: String,
    val stackTrace: String,
    val cause: String?,
    val message: String?
) : Parcelable {

    /**
     * JSON file name of this event
     */
    val fileName: String = "error_event_log_${timestamp / 1000}.json"

    /**
     * CAUSE and MESSAGE are nullable; org.json's put removes the key for a null value, so a null
     * cause or message is left out of the JSON rather than written as null.
     */
    fun toJson() = JSONObject().apply {
        put("NAS_USER_ID", nasUserId)
        put("TIMESTAMP", timestamp)
        put("PROJECT_NAME", projectName)
        put("PROJECT_VERSION", projectVersion)
        put("EXTRAS", extras)
        put("NELO_URL", neloUrl)
        put("BREADCRUMBS", breadcrumbs)
        put("STACK_TRACE", stackTrace)
        put("CAUSE", cause)
        put("MESSAGE", message)
    }

    /**
     * toString must not throw, so any failure while building or formatting the JSON yields this
     * fixed text instead.
     */
    override fun toString(): String = runCatching { toJson().toString(2) }
        .getOrDefault("Error forming toString output.")

    /**
     * The write order sets the parcel layout, and the reader must use the same order. The nullable
     * cause and message are safe here because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nasUserId)
        dest.writeLong(timestamp)
        dest.writeString(projectName)
        dest.writeString(projectVersion)
        dest.writeString(extras)
        dest.writeString(neloUrl)
        dest.writeString(breadcrumbs)
        dest.writeString(stackTrace)
        dest.writeString(cause)
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        /** Reads the fields back in writeToParcel's order. */
        @JvmField
        val CREATOR: Parcelable.Creator<NeloErrorLog> = object : Parcelable.Creator<NeloErrorLog> {
            override fun createFromParcel(parcel: Parcel) = NeloErrorLog(
                parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<NeloErrorLog?> = arrayOfNulls(size)
        }
    }
}
