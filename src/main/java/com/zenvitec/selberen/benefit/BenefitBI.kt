/*
 * Wraps one BI client for benefit events and keeps a hub session's state in private preferences.
 * onBenefitHubSessionStart stores the start time, and onBenefitHubEvent stores the unit id,
 * session id and time of the latest event. trackSessionEndEvent reports a session_end event and
 * clears the start time. init builds the client and then, through restoreSession, reports the end
 * of any session left open by an earlier run; before init, the trackEvent overloads only log an
 * error and send nothing.
 */
package com.zenvitec.selberen.benefit

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zenvitec.bi.BI
import com.zenvitec.bi.BIConfig
import com.zenvitec.selberen.benefit.di.SelbeRenBenefitBaseComponent
import com.zenvitec.selberen.benefit.presentation.BIParamsBuilder
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.header.UuidUtil

object BenefitBI {
    /**
     * Null until init runs; every trackEvent overload checks it.
     */
    private var biClient: BI? = null
    /**
     * 30 minutes: a session counts as ended this long after its last event.
     */
    const val BENEFIT_HUB_SESSION_EXPIRE_TIME_MILLIS = 30 * 60 * 1000L

    @JvmStatic
    fun init(
        context: Context,
        appId: String,
        selbeRenBenefitBaseComponent: SelbeRenBenefitBaseComponent,
    ) {
        val biConfig =
            BIConfig
                .Builder(
                    appId,
                    "benefit",
                    UuidUtil.getUuid(context),
                ).apply {
                    paramsBuilder(BIParamsBuilder(context))
                    networkBlocker(selbeRenBenefitBaseComponent.getBIFamiliesPolicyNetworkBlocker())
                }.build()
        biClient = BI(context, biConfig)

        // Must come after the client is assigned, since a restored session end is sent through
        // trackEvent.
        restoreSession(context)
    }

    private val Context.preferences: SharedPreferences
        get() = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    // If no session start time is found, do nothing.
    // Otherwise, track the session end event of the stored session and clear the session start time.
    private fun restoreSession(context: Context) {
        // 0 marks that no session is open; both the default here and clearSessionStartTime use it.
        val sessionStartTimeMillis = context.preferences.getLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, 0L)

        if (sessionStartTimeMillis == 0L) {
            return
        }

        // A start time in the future is unusable, so it is reset and nothing is reported.
        if (sessionStartTimeMillis > System.currentTimeMillis()) {
            BuzzLog.e(LOG_TAG, "sessionStartTimeMillis is invalid")
            context.preferences.edit {
                putLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, 0L)
            }
            return
        }

        val lastEventTimeMillis = context.preferences.getLong(PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS, 0L)
        // The last event must fall between the session start and now. Otherwise only the
        // last-event time is reset, and the stored start time stays.
        if (lastEventTimeMillis == 0L || lastEventTimeMillis > System.currentTimeMillis() || lastEventTimeMillis < sessionStartTimeMillis) {
            BuzzLog.e(LOG_TAG, "lastEventTime is invalid")
            context.preferences.edit {
                putLong(PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS, 0L)
            }
            return
        }

        val lastEventUnitId = context.preferences.getString(PREFERENCES_KEY_LAST_EVENT_UNIT_ID, null)
        // A missing id returns here without clearing anything.
        if (lastEventUnitId == null) {
            BuzzLog.e(LOG_TAG, "lastEventUnitId is invalid")
            return
        }

        val lastEventSessionId = context.preferences.getString(PREFERENCES_KEY_LAST_EVENT_SESSION_ID, null)
        if (lastEventSessionId == null) {
            BuzzLog.e(LOG_TAG, "lastEventSessionId is invalid")
            return
        }

        // Reports the old session with its stored start time and last event time;
        // trackSessionEndEvent then clears the start time.
        trackSessionEndEvent(
            context = context,
            sessionCreatedTimeMillis = sessionStartTimeMillis,
            lastEventTimeMillis = lastEventTimeMillis,
            unitId = lastEventUnitId,
            sessionId = lastEventSessionId,
        )
    }

    /**
     * Unlike the other overloads, this one accepts no attributes and writes no debug log.
     */
    @JvmStatic
    fun trackEvent(
        unitId: String?,
        type: String,
        name: String,
    ) {
        // The error is only logged; the ?. call below then sends nothing.
        if (biClient == null) {
            BuzzLog.e(LOG_TAG, "BenefitBI is not initialized")
        }
        biClient?.trackEvent(unitId, type, name)
    }

    @JvmStatic
    fun trackEvent(
        unitId: String?,
        type: String,
        name: String,
        attributes: Map<String, Any>?,
    ) {
        if (biClient == null) {
            BuzzLog.e(LOG_TAG, "BenefitBI is not initialized")
        }
        val client = biClient ?: return
        // A null map selects the client's form without attributes.
        if (attributes == null) {
            client.trackEvent(unitId, type, name)
        } else {
            client.trackEvent(unitId, type, name, attributes)
        }

        logEvent(type, name, attributes, null)
    }

    @JvmStatic
    fun trackEvent(
        unitId: String,
        type: String,
        name: String,
        attributes: Map<String, Any>?,
        createdAt: Long?,
    ) {
        if (biClient == null) {
            BuzzLog.e(LOG_TAG, "BenefitBI is not initialized")
        }
        val client = biClient ?: return
        // Without attributes, createdAt is not passed on to the client either.
        if (attributes == null) {
            client.trackEvent(unitId, type, name)
        } else {
            if (createdAt == null) {
                client.trackEvent(unitId, type, name, attributes)
            } else {
                client.trackEvent(unitId, type, name, attributes, createdAt)
            }
        }

        logEvent(type, name, attributes, createdAt)
    }

    /**
     * Overwrites any stored start time without reporting the earlier session; sessionId is only
     * logged.
     */
    fun onBenefitHubSessionStart(
        context: Context,
        sessionId: String?,
    ) {
        BuzzLog.d(LOG_TAG, "Session is started. session_id: $sessionId")
        context.preferences.edit {
            putLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, System.currentTimeMillis())
        }
    }

    /**
     * @param lastEventTimeMillis: Time of the last event that occurred within the current session.
     */
    fun trackSessionEndEvent(
        context: Context,
        sessionCreatedTimeMillis: Long,
        lastEventTimeMillis: Long,
        unitId: String,
        sessionId: String?,
    ) {
        // A zero time marks a missing value, as it does in the preferences, and a session end
        // needs both times and an id.
        if (sessionCreatedTimeMillis == 0L || lastEventTimeMillis == 0L || sessionId == null) {
            BuzzLog.e(LOG_TAG, "Session is not started.\n\tsessionCreatedTimeMillis: $sessionCreatedTimeMillis\n\tlastEventTimeMillis: $lastEventTimeMillis\n\tunitId: $unitId\n\tsessionId: $sessionId")
            return
        }

        // If the session has not expired yet, use the current time as the end time.
        // Otherwise, use the expire time after the last event occurred.
        val sessionEndTimeMillis = minOf(lastEventTimeMillis + BENEFIT_HUB_SESSION_EXPIRE_TIME_MILLIS, System.currentTimeMillis())
        // Example: created 1,000,000, last event 2,000,000 and now 5,000,000 give end =
        // min(3,800,000, 5,000,000) = 3,800,000, so session_duration = 2,800,000 / 1000 = 2800
        // seconds. Integer division drops any leftover milliseconds.
        val attributes =
            mutableMapOf<String, Any>().apply {
                put("session_duration", (sessionEndTimeMillis - sessionCreatedTimeMillis) / 1000)
                put("session_id", sessionId)
            }

        // createdAt is the computed end time, not the moment of the call, so a session closed on a
        // later launch is dated to when it expired.
        trackEvent(
            unitId = unitId,
            type = "feed",
            name = "session_end",
            attributes = attributes,
            createdAt = sessionEndTimeMillis,
        )

        // Only the start time is cleared; the last-event keys stay stored.
        clearSessionStartTime(
            context = context,
            sessionId = sessionId,
        )
    }

    /**
     * Stores the three values that restoreSession reads back. Each call replaces the previous
     * ones, and a null biSessionId stores nothing.
     */
    fun onBenefitHubEvent(
        context: Context,
        unitId: String,
        biSessionId: String?,
        lastEventTime: Long,
    ) {
        if (biSessionId == null) {
            BuzzLog.e(LOG_TAG, "onBenefitHubEvent: biSessionId is null")
            return
        }

        context.preferences.edit {
            putString(PREFERENCES_KEY_LAST_EVENT_UNIT_ID, unitId)
            putString(PREFERENCES_KEY_LAST_EVENT_SESSION_ID, biSessionId)
            putLong(PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS, lastEventTime)
        }
    }

    private fun clearSessionStartTime(
        context: Context,
        sessionId: String,
    ) {
        BuzzLog.d(LOG_TAG, "Session is ended. session_id: $sessionId")

        context.preferences.edit {
            putLong(PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME, 0L)
        }
    }

    private fun logEvent(
        type: String,
        name: String,
        attributes: Map<String, Any>?,
        createdAt: Long?,
    ) {
        // Each attribute becomes a tab-indented line. A null map gives an empty string, so the
        // message then ends with a bare newline.
        val formattedAttributes =
            attributes?.entries?.joinToString("\n") { (key, value) ->
                "\tkey: $key, value: $value"
            } ?: ""
        val logMessage =
            buildString {
                append("[BI EVENT] type: $type, name: $name, attributes.size: ${attributes?.size ?: 0}")
                if (createdAt != null) {
                    append(", createdAt: $createdAt")
                }
                append("\n$formattedAttributes")
            }
        BuzzLog.d(LOG_TAG, logMessage)
    }

    private const val LOG_TAG = "BenefitBI"
    /**
     * The preferences file and the keys below are shared by the session methods above.
     */
    private const val PREFERENCES_NAME = "com.zenvitec.selberen.benefit.PREFERENCES_NAME"
    private const val PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME = "com.zenvitec.selberen.benefit.PREFERENCES_KEY_BENEFIT_HUB_SESSION_START_TIME"
    private const val PREFERENCES_KEY_LAST_EVENT_UNIT_ID = "com.zenvitec.selberen.benefit.PREFERENCES_KEY_LAST_EVENT_UNIT_ID"
    private const val PREFERENCES_KEY_LAST_EVENT_SESSION_ID = "com.zenvitec.selberen.benefit.PREFERENCES_KEY_LAST_EVENT_SESSION_ID"
    private const val PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS = "com.zenvitec.selberen.benefit.PREFERENCES_KEY_LAST_EVENT_TIME_MILLIS"
}
