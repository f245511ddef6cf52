/*
 * Carries the SDK config and writes it to a parcel in a fixed order: the init timestamp, the
 * viewable-impression config, the ad choice value, then the auto-play config.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable

data class Config2(
    val sdkInitLastUpdateMillis: Long,
    val viewableImpConfig: ViewableImpConfig?,
    val adChoice: Int,
    val autoPlayConfig: AutoPlayConfig?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Config(sdkInitLastUpdateMillis=$sdkInitLastUpdateMillis, viewableImpConfig=$viewableImpConfig, " +
            "adChoice=$adChoice, autoPlayConfig=$autoPlayConfig)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sdkInitLastUpdateMillis)
        // Each nullable nested config is preceded by a 0 or 1 flag; a null field writes only the
        // 0, so a reader can tell whether nested fields follow.
        if (viewableImpConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            viewableImpConfig.writeToParcel(out, flags)
        }
        out.writeInt(adChoice)
        if (autoPlayConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            autoPlayConfig.writeToParcel(out, flags)
        }
    }
}
