/*
 * Sends BI events for the benefit hub feed and keeps the session they belong to. Each sendEvent
 * method builds its record from commonParams, whose session_id read goes through getBiSessionId.
 * That call starts a session if none exists, or, after 30 minutes without events, sends a session
 * end and starts a new one. The event is then tracked, and updateLastEventTime stamps the time and
 * reports it to BenefitBI.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.bi_event

import android.content.Context

import com.zenvitec.selberen.benefit.BenefitBI
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.selberen.benefit.core.models.UserProfile
import com.zenvitec.selberen.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint

import java.util.UUID

class BenefitHubBiEventTracker(
    private val unitId: String,
    private val entryPoint: EntryPoint,
) : BiSessionProvider {

    private companion object {
        /**
         * Milliseconds: 30 * 60_000 = 1,800,000, or 30 minutes; it is an Int that is widened to
         * Long when added to a timestamp.
         */
        private const val SESSION_TIMEOUT = 30 * 60_000
    }

    /**
     * Null between sessions; startNewSession sets it and sendEvent_Feed_SessionEnd clears it.
     */
    private var sessionId: String? = null
    private var sessionStartTime: Long = 0L
    /**
     * Set to 0 after a session end, a value that also skips the BenefitBI event notification.
     */
    private var lastEventTime: Long = 0L

    private val appContext: Context
        get() = SelbeRenBenefitBase.getInstance().core.applicationContext

    /**
     * The session rolls over lazily here: the old session's end is sent before the new id is made,
     * so the end event still carries the old id and times.
     */
    override fun getBiSessionId(): String {
        if (sessionId == null) {
            startNewSession()
        } else if (isSessionExpired()) {
            sendEvent_Feed_SessionEnd()
            startNewSession()
        }
        // Both branches that change the id leave it non-null, and the untouched branch only runs
        // when the id was already set.
        return sessionId!!
    }

    private fun startNewSession() {
        val newSessionId = UUID.randomUUID().toString()
        sessionId = newSessionId
        sessionStartTime = System.currentTimeMillis()
        // lastEventTime is left alone because whenever sessionId is null it is already 0, either
        // from its initial value or from sendEvent_Feed_SessionEnd.
        BenefitBI.onBenefitHubSessionStart(appContext, newSessionId)
    }

    /**
     * Measured from the last event, or from the session start while the session has no event yet.
     * Also true with no session at all, because 0 plus the timeout is long past.
     */
    fun isSessionExpired(): Boolean {
        // For example, a session started at 0:00 with its last event at 0:10 expires at 0:40 or
        // later; the <= makes the exact boundary count as expired.
        return maxOf(lastEventTime, sessionStartTime) + SESSION_TIMEOUT <= System.currentTimeMillis()
    }

    private fun updateLastEventTime(value: Long) {
        lastEventTime = value
        // The reset to 0 from a session end is stored but not reported as an event.
        if (value != 0L) {
            BenefitBI.onBenefitHubEvent(appContext, unitId, sessionId, value)
        }
    }

    /**
     * Reports the session span, from sessionStartTime to lastEventTime, then clears all three
     * fields so the next id request starts a new session.
     */
    fun sendEvent_Feed_SessionEnd() {
        BenefitBI.trackSessionEndEvent(
            appContext,
            sessionStartTime,
            lastEventTime,
            unitId,
            sessionId,
        )
        sessionId = null
        sessionStartTime = 0L
        updateLastEventTime(0L)
    }

    fun sendEvent_BuzzboosterBanner_BuzzboosterBannerClick(buzzboosterCampaignId: String?) {
        val recordMap = mutableMapOf<String, Any?>()
        // Reading commonParams may roll the session over before this event is tracked, so the
        // event then goes into the new session.
        recordMap.putAll(commonParams)
        // The campaign id may be null, which is why this map, unlike the others, allows null
        // values.
        recordMap["buzzbooster_campaign_id"] = buzzboosterCampaignId
        BenefitBI.trackEvent(
            unitId,
            "buzzbooster_banner",
            "buzzbooster_banner_click",
            recordMap as Map<String, Any>,
        )
        // The time is stamped after tracking, so the next expiry check measures from this event.
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_BuzzboosterBanner_BuzzboosterBannerView() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        BenefitBI.trackEvent(unitId, "buzzbooster_banner", "buzzbooster_banner_view", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_Error_ErrorView(errorCode: String) {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        recordMap["error_code"] = errorCode
        recordMap["page"] = "feed"
        BenefitBI.trackEvent(unitId, "error", "error_view", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_Error_NoFillView(errorCode: String, retryCount: Int, filterName: String) {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        recordMap["error_code"] = errorCode
        // The retry count is sent as a string, while filter_index in the filter click event stays
        // an Int.
        recordMap["nth_refresh"] = retryCount.toString()
        recordMap["filter"] = filterName
        BenefitBI.trackEvent(unitId, "error", "no_fill_view", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    // Lucky box entry click
    fun sendEvent_FeedLuckyBoxEntryClick_EntryClick(isParticipatedToday: Boolean) {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        // Adds a fixed event class id and a version under the NativeEventTracker attribute keys,
        // on top of the common parameters.
        recordMap[NativeEventTracker.EventAttributeKey.EVENT_CLASS_ID.toString()] =
            "691ce2c9-5d67-4b8e-bfc4-92c6310dd66e"
        recordMap[NativeEventTracker.EventAttributeKey.EVENT_CLASS_VERSION.toString()] = "1"
        recordMap["participation_status"] =
            if (isParticipatedToday) "post_participation" else "pre_participation"
        BenefitBI.trackEvent(unitId, "feed_lucky_box_entry_click", "entry_click", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    // Lucky box entry show
    fun sendEvent_FeedLuckyBoxEntryShow_EntryShow() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        recordMap[NativeEventTracker.EventAttributeKey.EVENT_CLASS_ID.toString()] =
            "8243d1e7-8808-47f0-ad3d-97d26a70eabf"
        recordMap[NativeEventTracker.EventAttributeKey.EVENT_CLASS_VERSION.toString()] = "1"
        BenefitBI.trackEvent(unitId, "feed_lucky_box_entry_show", "entry_show", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_Feed_AdFilterClick(filterName: String, filterIndex: Int) {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        recordMap["filter_name"] = filterName
        recordMap["filter_index"] = filterIndex
        BenefitBI.trackEvent(unitId, "feed", "ad_filter_click", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_Feed_FeedView() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        BenefitBI.trackEvent(unitId, "feed", "feed_view", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_Feed_ScrollDownForMoreClick() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        BenefitBI.trackEvent(unitId, "feed", "scroll_down_for_more_click", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_PrivacyPolicy_PrivacyPolicyAgree() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        BenefitBI.trackEvent(unitId, "privacy_policy", "privacy_policy_agree", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_PrivacyPolicy_PrivacyPolicyClose() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        BenefitBI.trackEvent(unitId, "privacy_policy", "privacy_policy_close", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_PrivacyPolicy_PrivacyPolicyNotificationView() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        BenefitBI.trackEvent(unitId, "privacy_policy", "privacy_policy_notification_view", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_UserProfileSubmission_UserProfileFormClose(
        filledYearOfBirth: Boolean,
        filledGender: Boolean,
    ) {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        recordMap["filled_year_of_birth"] = filledYearOfBirth
        recordMap["filled_gender"] = filledGender
        BenefitBI.trackEvent(
            unitId,
            "user_profile_submission",
            "user_profile_form_close",
            recordMap,
        )
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_UserProfileSubmission_UserProfileFormSubmit(
        yearOfBirth: Int,
        gender: UserProfile.Gender,
    ) {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        recordMap["year_of_birth"] = yearOfBirth
        // Any gender other than MALE is sent as "F".
        recordMap["gender"] = if (gender == UserProfile.Gender.MALE) "M" else "F"
        BenefitBI.trackEvent(
            unitId,
            "user_profile_submission",
            "user_profile_form_submit",
            recordMap,
        )
        updateLastEventTime(System.currentTimeMillis())
    }

    fun sendEvent_UserProfileSubmission_UserProfileFormView() {
        val recordMap = mutableMapOf<String, Any>()
        recordMap.putAll(commonParams)
        BenefitBI.trackEvent(unitId, "user_profile_submission", "user_profile_form_view", recordMap)
        updateLastEventTime(System.currentTimeMillis())
    }

    /**
     * Built fresh on each read, so every event gets the current session id and its own map that it
     * can add to without touching other events.
     */
    private val commonParams: MutableMap<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            // This goes through getBiSessionId, which may send a session end and start a new
            // session as a side effect.
            put("session_id", biSessionId)
            put("entry_point", entryPoint.name)
            // Overlay content type and deeplink are only added when the entry point has them, so
            // the keys are absent rather than null.
            entryPoint.overlayContentType?.let {
                put("overlay_content_type", it)
            }
            entryPoint.deeplink?.let {
                put("deeplink", it)
            }
        }
}
