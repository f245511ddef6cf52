package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine

/**
 * Linear creative that adds timing, media files, click targets and icons to the shared creative
 * fields.
 */
interface ResolvedLinear : ResolvedCreative {
    val duration: Long
    val skipOffsetMillis: Long
    val mediaFiles: List<MediaFile>
    val videoClicks: List<VideoClick>
    val icons: List<ResolvedIcon>
    val interactiveCreativeFile: InteractiveCreativeFile?
    val mezzanine: Mezzanine?
}
