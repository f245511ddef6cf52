/*
 * Flattens a parsed Linear element into mutable lists that a wrapper chain can extend. The
 * constructor copies media files, caption files, click data and icons out of LinearImpl. accept
 * appends data from a wrapper ad, and resolve packs the current state into a ResolvedLinearImpl.
 * Wrapper data appears in the result only if accept is called before resolve.
 */
package vast

import com.naver.ads.internal.video.VastResolvedIcon
import com.naver.ads.internal.video.ResolvedLinearImpl
import com.naver.ads.internal.video.InteractiveCreativeFileImpl
import com.naver.ads.internal.video.MezzanineImpl
import model.Creative
import app.common.UrlTemplateParser
import java.util.ArrayList
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.internal.video.ClosedCaptionFile as ExtraMediaFile

class LinearAd(creative: Creative, linear: LinearImpl) : AbstractCreative(creative) {

    val durationMs = linear.duration

    val skipOffsetMs = linear.skipOffset

    /**
     * ArrayList(...) makes a copy, so events that accept adds never reach the LinearImpl's own
     * list.
     */
    val trackingEvents = ArrayList(linear.trackingEvents)

    val mediaFiles = ArrayList<MediaFile>()

    val extraMediaFiles = ArrayList<ExtraMediaFile>()

    val clickTrackings = ArrayList<String>()

    val customClicks = ArrayList<String>()

    var mediaMeta: MezzanineImpl? = null

    var mediaExtra: InteractiveCreativeFileImpl? = null

    var clickThrough: String? = null

    val icons: List<VastResolvedIcon>

    /**
     * If the mediaFiles or videoClicks element is missing, the lists stay empty and the single
     * values stay null.
     */
    init {
        linear.mediaFiles?.let { files ->
            mediaFiles.addAll(files.mediaFile)
            mediaMeta = files.mezzanine
            mediaExtra = files.interactiveCreativeFile
            extraMediaFiles.addAll(files.closedCaptionFiles)
        }
        linear.videoClicks?.let { videoClicks ->
            clickThrough = videoClicks.clickThrough
            clickTrackings.addAll(videoClicks.clickTrackings)
            customClicks.addAll(videoClicks.customClicks)
        }
        // Each icon becomes a VastResolvedIcon. Missing icon clicks give a null click-through and
        // an empty tracking list, missing view tracking gives an empty list, and the third list is
        // always empty.
        icons = linear.icons.map { icon ->
            val iconClicks = icon.iconClicks
            VastResolvedIcon(
                iconClicks?.iconClickThrough,
                iconClicks?.iconClickTrackings ?: emptyList(),
                emptyList(),
                icon.iconViewTracking?.let(UrlTemplateParser::parse) ?: emptyList(),
                icon.program,
                icon.width,
                icon.height,
                icon.xPosition,
                icon.yPosition,
                icon.duration,
                icon.offset,
                icon.apiFramework,
                icon.staticResources as List<StaticResourceImpl>,
                icon.iFrameResources as List<String>,
                icon.htmlResources,
            )
        }.toList()
    }

    /**
     * The lists are passed on as they are; nothing is copied here.
     */
    override fun resolve(): Any {
        return ResolvedLinearImpl(
            id, adId, sequence, apiFramework, universalAdIds, creativeExtensions,
            trackingEvents, clickThrough, clickTrackings, customClicks,
            durationMs, skipOffsetMs, mediaFiles, mediaMeta, mediaExtra, extraMediaFiles, icons,
        )
    }

    /**
     * A non-blank vastVersion replaces clickThrough, while a null or blank one keeps it. The
     * unchecked casts cannot check element types, so an element of the wrong type fails only when
     * it is later read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(wrapperAdData: WrapperAdData) {
        trackingEvents.addAll(wrapperAdData.trackerUrls as List<TrackingEventImpl>)
        wrapperAdData.vastVersion?.takeIf { it.isNotBlank() }?.let {
            clickThrough = it
        }
        clickTrackings.addAll(wrapperAdData.eventUrls as List<String>)
        customClicks.addAll(wrapperAdData.verificationUrls as List<String>)
    }
}
