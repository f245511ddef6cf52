/*
 * Builds macro parameter maps for a resolved ad's creatives and fires their tracking URLs through
 * per-creative sessions. Each creative of the ad gets one CreativeTracking session at
 * construction, which getSession finds. A creative not in the ad gets null, and its events are
 * skipped. The playhead and impressionSent state are shared by all creatives, so the ad-level
 * impression goes out once while creative impressions may repeat.
 */
package vast

import com.naver.ads.internal.video.CategoryImpl
import com.naver.ads.internal.video.CreativeTracking
import com.naver.ads.internal.video.MediaFileImpl
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import tracking.sendTrackings

abstract class AdTracker(val ad: ResolvedAd, val trackingEnabled: Boolean) {
    /**
     * Keyed by the creative objects, so lookups rely on the creative's equals and hashCode.
     */
    private val creativeSessions = ad.creatives.associateWith {
        CreativeTracking(it, trackingEnabled)
    }

    private val viewableImpression = ad.viewableImpression

    var playhead: String? = null
    var impressionSent = false
    var viewed = false

    fun sendCreativeEvent(creative: ResolvedCreative) {
        val params = buildParams(creative)
        getSession(creative)?.impressions?.sendTrackings(params)
    }

    fun sendImpression(creative: ResolvedCreative) {
        val params = buildParams(creative)
        // Ad-level impression URLs go out only on the first call; the creative's own trackers fire
        // on every call.
        if (!impressionSent) {
            impressionSent = true
            ad.impressionUrlTemplates.sendTrackings(params)
        }
        getSession(creative)?.fireTrackers(22, params)
    }

    fun getSession(creative: ResolvedCreative) = creativeSessions[creative]

    /** Whether [creative] is one of this ad's, with its tracking session. */
    fun hasTracker(creative: ResolvedCreative) = getSession(creative) != null

    /**
     * Caller params are copied first, so any macro key set below replaces a caller value of the
     * same name.
     */
    fun buildParams(creative: ResolvedCreative?, params: Map<String, String>? = null): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().also { map ->
            params?.let { map.putAll(it) }

            if (creative != null && creative is ResolvedLinear) {
                // Only the first media file's URI is used; an empty list leaves ASSETURI unset.
                creative.mediaFiles.takeIf { it.isNotEmpty() }?.also { mediaFiles ->
                    map["ASSETURI"] = (mediaFiles.first() as MediaFileImpl).uri
                }
                playhead?.also { playhead -> map["ADPLAYHEAD"] = playhead }
            }

            creative
                ?.trackings
                ?.run { takeIf { it.isNotEmpty() } }
                ?.also { map["UNIVERSALADID"] = it.joinToString(separator = ",", transform = { id -> id.toString() }) }
            // For example, sequence 2 gives PODSEQUENCE "2". A null sequence omits the key, while
            // ADTYPE below is always set.
            ad.sequence?.also { map["PODSEQUENCE"] = it.toString() }
            map["ADTYPE"] = com.google.android.exoplayer2.b_2.C(ad.adType)

            // Codes are joined with commas, so two categories with codes 1 and 2 give "1,2"; an
            // empty list omits the key.
            ad.categories.takeIf { it.isNotEmpty() }?.also { categories ->
                val categoryCodes = categories.map { (it as CategoryImpl).categoryCode }
                map["ADCATEGORIES"] = categoryCodes.joinToString(",")
            }

            ad.blockedAdCategories.takeIf { it.isNotEmpty() }?.also { blockedUrls ->
                map["BLOCKEDADCATEGORIES"] = blockedUrls.joinToString(",")
            }
        }
    }

    /**
     * Gives every creative session the same progressTimer value, null included.
     */
    fun setState(state: AdViewInitializer?) {
        creativeSessions.forEach { (_, session) ->
            session.progressTimer = state
        }
    }
}
