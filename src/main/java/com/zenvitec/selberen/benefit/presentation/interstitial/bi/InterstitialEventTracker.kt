/*
 * Sends interstitial analytics events to BenefitBI for one unit. The enum values are sent as their
 * string keys. Each call's attributes get a class id and version, looked up by the (type, name)
 * pair. Callers pass an event type and name, optionally with extra attributes, and buildAttributes
 * merges both sources before the call.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial.bi

import com.zenvitec.selberen.benefit.BenefitBI

class InterstitialEventTracker(private val unitId: String) {

    /**
     * Keys are EventClass data-class instances, so a lookup matches on equal type and name. Only
     * the show and click events for the feed entry have class info.
     */
    val eventClassDictionary = mapOf(
        EventClass(EventType.INTERSTITIAL_SHOW, EventName.FEED_ENTRY) to EventClassInfo("20c495dc-e9bb-428c-888c-80a836f94797", 1),
        EventClass(EventType.INTERSTITIAL_CLICK, EventName.FEED_ENTRY) to EventClassInfo("46230a10-a768-4cec-a944-f41a093b38de", 1)
    )

    fun trackEvent(eventType: EventType, eventName: EventName) {
        trackEvent(eventType, eventName,null)
    }

    fun trackEvent(eventType: EventType, eventName: EventName, attributes: Map<String, Any>?) {
        BenefitBI.trackEvent(
            unitId = unitId,
            type = eventType.toString(),
            name = eventName.toString(),
            attributes = buildAttributes(
                eventType = eventType,
                eventName = eventName,
                attributes = attributes
            )
        )
    }

    private fun buildAttributes(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?,
    ): Map<String, Any>? {
        val eventAttributes = mutableMapOf<String, Any>()

        // Caller attributes go in first, so the class id and version written below overwrite any
        // caller keys with the same names.
        attributes?.let {
            eventAttributes.putAll(it)
        }

        val eventClass = EventClass(eventType, eventName)
        val eventClassInfo = eventClassDictionary[eventClass]

        eventClassInfo?.let {
            eventAttributes[EventAttributeKey.EVENT_CLASS_ID.toString()] = it.uuid
            eventAttributes[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = it.version
        }

        // Returns null rather than an empty map when neither the caller nor the dictionary added
        // anything, so no attributes are sent at all.
        return if (eventAttributes.isEmpty()) {
            null
        } else {
            eventAttributes
        }
    }

    enum class EventType(private val key: String) {
        INTERSTITIAL_SHOW("interstitial_show"),
        INTERSTITIAL_CLICK("interstitial_click");

        /**
         * trackEvent and buildAttributes rely on this override to send the lower-case key instead
         * of the constant name.
         */
        override fun toString(): String {
            return key
        }
    }

    enum class EventName(private val key: String) {
        FEED_ENTRY("feed_entry");

        override fun toString(): String {
            return key
        }
    }

    data class EventClassInfo(val uuid: String, val version: Int)

    enum class EventAttributeKey(private val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version");

        override fun toString(): String {
            return key
        }
    }
    data class EventClass(val eventType: EventType, val eventName: EventName)
}
