/*
 * Adds to a resolved creative a Long duration and skip offset, several lists typed only as
 * Parcelable, click URL templates and two optional file references.
 */
package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Mezzanine

interface ResolvedLinear : ResolvedCreative {
    val duration: Long
    val skipOffsetMillis: Long
    val mediaFiles: List<Parcelable>
    val customClickUrlTemplates: List<String>
    val iconList: List<Parcelable>
    val universalAdIdList: List<Parcelable>
    val closedCaptionFiles: List<Parcelable>
    val interactiveCreativeFile: InteractiveCreativeFile?
    val mezzanine: Mezzanine?
}
