/*
 * Each public method sends one fixed pair of event type and event name, read from its name as
 * sendEvent_Type_Name, through the private send. That method hands the constructor's unit id and
 * an attribute map to BenefitBI.trackEvent. Bonus ad and additional banner events go through
 * sendAd, which adds ad id and revenue type; horizontal feed events go through sendFeed, which
 * also adds position and feed title.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.bi_event

import com.zenvitec.selberen.benefit.BenefitBI
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint

/** The lucky box screen's BI events, sent under the lucky box unit; ad events carry the ad id and revenue type. */
class LuckyBoxBiEventTracker(private val unitId: String) {
    /**
     * The entry point goes out as its enum constant name, not its ordinal.
     */
    fun sendEvent_LuckyBoxShow_LuckyBox(entryPoint: EntryPoint) =
        send("lucky_box_show", "lucky_box", mapOf("entry_point" to entryPoint.name))

    fun sendEvent_LuckyBoxParticipationClick_ParticipationClick() = send("lucky_box_participation_click", "participation_click")

    fun sendEvent_LuckyBoxRevivalClick_RevivalClick() = send("lucky_box_revival_click", "revival_click")

    fun sendEvent_LuckyBoxRevivalShow_RevivalShow() = send("lucky_box_revival_show", "revival_show")

    fun sendEvent_LuckyBoxInquiryClick_InquiryClick() = send("lucky_box_inquiry_click", "inquiry_click")

    fun sendEvent_LuckyBoxClick_BonusAd(adId: String, revenueType: String) = sendAd("lucky_box_click", "bonus_ad", adId, revenueType)

    fun sendEvent_LuckyBoxImpression_BonusAd(adId: String, revenueType: String) = sendAd("lucky_box_impression", "bonus_ad", adId, revenueType)

    fun sendEvent_LuckyBoxParticipated_BonusAd(adId: String, revenueType: String) = sendAd("lucky_box_participated", "bonus_ad", adId, revenueType)

    fun sendEvent_LuckyBoxClick_AdditionalBanner(adId: String, revenueType: String) = sendAd("lucky_box_click", "additional_banner", adId, revenueType)

    fun sendEvent_LuckyBoxImpression_AdditionalBanner(adId: String, revenueType: String) = sendAd("lucky_box_impression", "additional_banner", adId, revenueType)

    fun sendEvent_LuckyBoxParticipated_AdditionalBanner(adId: String, revenueType: String) = sendAd("lucky_box_participated", "additional_banner", adId, revenueType)

    /**
     * Click, impression and participation of a horizontal feed item all share the name
     * horizontal_feed and differ only in type.
     */
    fun sendEvent_LuckyBoxClick_HorizontalFeed(adId: String, revenueType: String, position: Int, feedTitle: String) =
        sendFeed("lucky_box_click", adId, revenueType, position, feedTitle)

    fun sendEvent_LuckyBoxImpression_HorizontalFeed(adId: String, revenueType: String, position: Int, feedTitle: String) =
        sendFeed("lucky_box_impression", adId, revenueType, position, feedTitle)

    fun sendEvent_LuckyBoxParticipated_HorizontalFeed(adId: String, revenueType: String, position: Int, feedTitle: String) =
        sendFeed("lucky_box_participated", adId, revenueType, position, feedTitle)

    /**
     * position goes into the map as an Int, so that attribute keeps its numeric type beside the
     * string ones.
     */
    private fun sendFeed(type: String, adId: String, revenueType: String, position: Int, feedTitle: String) =
        send(type, "horizontal_feed", mapOf("ad_id" to adId, "revenue_type" to revenueType, "position" to position, "feed_title" to feedTitle))

    private fun sendAd(type: String, name: String, adId: String, revenueType: String) =
        send(type, name, mapOf("ad_id" to adId, "revenue_type" to revenueType))

    /**
     * attributes defaults to an empty map, so the plain click and show events send only type and
     * name under the unit.
     */
    private fun send(type: String, name: String, attributes: Map<String, Any> = emptyMap()) {
        BenefitBI.trackEvent(unitId, type, name, attributes)
    }
}
