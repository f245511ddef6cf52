/*
 * Sends privacy-policy bottom-sheet events to BenefitBI. trackEvent turns the EventType and
 * EventName pair into lowercase key strings, and buildAttributes adds a class id and version
 * looked up by that pair. EventClass is a data class, so a key built fresh on each call equals the
 * stored map key.
 */
package com.zenvitec.selberen.benefit.privacy.bi

import com.zenvitec.selberen.benefit.BenefitBI

class PrivacyPolicyEventTracker {

    /**
     * Each of the four listed type/name pairs maps to an id string and version 1. For any other
     * pair the lookup yields null, and no class attributes are added.
     */
    private val eventClassInfos: Map<EventClass, EventClassInfo?> = mapOf(
        EventClass(
            EventType.BOTTOMSHEET_SHOW,
            EventName.PRIVACY_POLICY_CONSENT,
        ) to EventClassInfo("dbd52368-a98b-4fb2-962a-a2c060626091", 1),
        EventClass(
            EventType.BOTTOMSHEET_CLICK,
            EventName.PRIVACY_POLICY_CONSENT_AGREE,
        ) to EventClassInfo("181f4ee3-253c-43b4-a9c5-14776fd97771", 1),
        EventClass(
            EventType.BOTTOMSHEET_CLICK,
            EventName.PRIVACY_POLICY_CONSENT_DISAGREE,
        ) to EventClassInfo("b08ea382-cf9f-4e56-a195-a7d3ba2414f2", 1),
        EventClass(
            EventType.BOTTOMSHEET_CLICK,
            EventName.PRIVACY_POLICY_ENTER_WEBPAGE,
        ) to EventClassInfo("f1f99db4-627a-4ca3-bc76-f5584cc31970", 1),
    ).withDefault { null }

    private fun buildAttributes(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?,
    ): Map<String, Any>? {
        // Caller attributes go in first, so event_class_id and event_class_version overwrite any
        // same-named keys.
        val properties = mutableMapOf<String, Any>()
        attributes?.let {
            properties.putAll(it)
        }
        eventClassInfos[EventClass(eventType, eventName)]?.let {
            properties["event_class_id"] = it.uuid
            properties["event_class_version"] = it.version
        }

        // Returns null instead of an empty map. An unlisted pair with null attributes therefore
        // sends null.
        return properties.ifEmpty { null }
    }

    fun trackEvent(eventType: EventType, eventName: EventName) {
        val projectName = ""
        // Caller attributes are always null here, so a listed pair sends exactly the two class
        // entries.
        BenefitBI.trackEvent(
            projectName,
            eventType.toString(),
            eventName.toString(),
            buildAttributes(eventType, eventName, null),
        )
    }

    enum class EventType(private val key: String) {
        BOTTOMSHEET_SHOW("bottomsheet_show"),
        BOTTOMSHEET_CLICK("bottomsheet_click"),
        ;

        /**
         * Overridden so the lowercase key is sent, not the constant name. For example,
         * BOTTOMSHEET_CLICK is sent as bottomsheet_click.
         */
        override fun toString(): String {
            return key
        }
    }

    enum class EventName(private val key: String) {
        PRIVACY_POLICY_CONSENT("privacy_policy_consent"),
        PRIVACY_POLICY_CONSENT_AGREE("privacy_policy_consent_agree"),
        PRIVACY_POLICY_CONSENT_DISAGREE("privacy_policy_consent_disagree"),
        PRIVACY_POLICY_ENTER_WEBPAGE("privacy_policy_enter_webpage"),
        ;

        /**
         * Same as EventType, so the lowercase key string is what reaches BenefitBI.
         */
        override fun toString(): String {
            return key
        }
    }

    data class EventClass(
        val eventType: EventType,
        val eventName: EventName,
    )

    data class EventClassInfo(
        val uuid: String,
        val version: Int,
    )
}
