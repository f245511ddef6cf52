package omid

import adsession.AdEvents
import adsession.AdSession

/**
 * The OM (open measurement) tracking of one ad view: its session and events once prepared, and
 * whether tracking has started and the impression was sent.
 */
class OmidVisibilityTracker {
    var adSession: AdSession? = null
    var adEvents: AdEvents? = null
    var isPrepared = false
    var isTracking = false
    var isStarted = false
    var isImpressionOccurred = false
}
