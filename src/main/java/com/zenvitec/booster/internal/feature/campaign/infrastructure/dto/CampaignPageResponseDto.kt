/*
 * Maps the Gson-parsed campaign page into domain models. toSingleModel runs the conversion inside
 * Single.fromCallable, so any parse failure (a `!!` on a missing required field, a bad date, a
 * wrong JSON type) reaches subscribers as onError rather than being thrown. toType picks the kind
 * by the type text and reads content through the private JsonObject helpers at the end of the
 * class, which treat a missing key and JSON null the same way.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.component.toScratchLotteryState
import com.zenvitec.booster.internal.feature.component.toSizeStyle
import io.reactivex.Single

/**
 * A campaign page as the API sends it: its kind, its toolbar, and the kind's content as JSON
 * ("content"). The content's parts share one shape across kinds (campaign_info, action, notice,
 * calendar, reward_message, ...); a modular page lists typed components and dialogs.
 */
data class CampaignPageResponseDto(
    @SerializedName("type") val type: String,
    @SerializedName("toolbar") val toolbar: ToolbarResponseDto,
    @SerializedName("content") val content: JsonObject?,
) {
    /**
     * The toolbar text, with an optional sharing entry; when sharing is absent, the
     * ToolbarComponent gets a null SharingComponent.
     */
    data class ToolbarResponseDto(
        @SerializedName("text") val text: String,
        @SerializedName("sharing") val sharing: SharingResponseDto?,
    )

    data class SharingResponseDto(@SerializedName("type") val type: String, @SerializedName("content") val content: String)

    /**
     * A Gson shape for a reward message; toType builds reward messages through
     * JsonObject.rewardMessage instead.
     */
    data class CampaignRewardMessageResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("button_text") val buttonText: String,
    ) {
        fun toModel() = CampaignRewardMessage(title, description, buttonText)
    }

    /** The page's details; a kind this SDK does not know becomes CampaignType.Unknown. */
    fun toSingleModel(): Single<CampaignDetails> = Single.fromCallable {
        // Null content becomes an empty object, so "deprecated" and unknown kinds still convert,
        // while kinds with required fields fail inside the Single with NullPointerException.
        CampaignDetails(toType(content ?: JsonObject()), ToolbarComponent(toolbar.text, toolbar.sharing?.let { SharingComponent(it.type, it.content) }))
    }

    /**
     * Both attendance kinds share one parser. Stamp component names match enum names ignoring
     * case, so "main_image" gives MAIN_IMAGE and an unlisted name gives UNKNOWN. Each mission
     * needs name and icon_url. The result kind's pop_up needs title, image_url and button_text,
     * while the modular kind's pop-up dialog defaults every field to empty text. Any other type
     * text becomes Unknown.
     */
    private fun toType(c: JsonObject): CampaignType = when (type) {
        "attendance" -> CampaignType.Attendance(c.attendance())
        "attendance_v2" -> CampaignType.AttendanceV2(c.attendance())
        "referral" -> CampaignType.Referral(
            ReferralCampaignComponent(c.obj("campaign_info")!!.info(), c.obj("referral")!!.referral(), c.obj("notice")?.notice(), c.obj("reward_message")?.rewardMessage()),
        )
        "stamp" -> CampaignType.Stamp(
            StampCampaignComponent(
                c.list("components").map { name -> Component.values().firstOrNull { it.name.equals(name.asString, true) } ?: Component.UNKNOWN },
                c.obj("campaign_info")?.info(), c.str("main_image_url"), c.str("sub_image_url"),
                c.list("missions").map { it.asJsonObject.let { m -> StampCampaignComponent.Mission(m.str("id") ?: m.str("name")!!, m.str("name")!!, m.str("icon_url")!!) } },
                c.int("column_count") ?: 0, c.bool("participated"), c.str("participate_url"), c.str("participate_button_text"), c.obj("notice")?.notice(),
            ),
        )
        "opt_in_marketing" -> CampaignType.OptInMarketing(OptInMarketingCampaignComponent(c.str("image_url")!!, c.obj("notice")?.notice(), c.obj("action")!!.action()))
        "result" -> CampaignType.Result(
            CampaignResultComponent(
                c.str("image_url")!!, c.str("label").orEmpty(), c.str("name").orEmpty(), c.str("body").orEmpty(), c.obj("notice")?.notice(),
                c.obj("pop_up")?.let { PopUpComponent(it.str("title")!!, it.str("label").orEmpty(), it.str("image_url")!!, it.str("button_text")!!) },
            ),
        )
        "modular" -> CampaignType.Modular(ModularPageComponent(c.list("components").map { it.asJsonObject.component() }, c.list("dialogs").mapNotNull { it.asJsonObject.dialog() }))
        "deprecated" -> CampaignType.Deprecated
        else -> CampaignType.Unknown
    }

    /**
     * campaign_info, action and calendar are required; image_url, notice and reward_message may be
     * absent.
     */
    private fun JsonObject.attendance() = AttendanceCampaignComponent(
        obj("campaign_info")!!.info(), str("image_url"), obj("action")!!.action(), obj("notice")?.notice(), obj("calendar")!!.calendar(), obj("reward_message")?.rewardMessage(),
    )

    /**
     * Missing titles or guide message become empty texts.
     */
    private fun JsonObject.info() = CampaignInfo(str("first_title").orEmpty(), str("second_title").orEmpty(), str("guide_message").orEmpty())

    /**
     * Each entry in items must be a JSON string; when items is absent, the result is an empty
     * notice list.
     */
    private fun JsonObject.notice() = Notice(list("items").map { it.asString })

    /**
     * Defaults when keys are absent: texts and action_url empty, enable false and visibility true,
     * so a bare action object yields a button that shows but is not enabled.
     */
    private fun JsonObject.action() = CampaignAction(
        str("text").orEmpty(), str("status_message").orEmpty(), bool("enable") ?: false, bool("visibility") ?: true, str("action_url").orEmpty(),
    )

    /**
     * Missing fields become empty texts.
     */
    private fun JsonObject.rewardMessage() = CampaignRewardMessage(str("title").orEmpty(), str("description").orEmpty(), str("button_text").orEmpty())

    /**
     * special_reward_dates is read twice, once into the second-highlight dates and once into
     * SpecialRewardDate entries. Both lists therefore keep the same order and length, and every
     * entry needs a date.
     */
    private fun JsonObject.calendar(): Calendar {
        // today is required and uses the "-"-separated form that date parses.
        val today = date(str("today")!!)
        // year and month fall back to today's when absent; start_date is required and end_date is
        // optional.
        return Calendar(
            int("year") ?: today.year, int("month") ?: today.month, today, date(str("start_date")!!), str("end_date")?.let(::date),
            list("attended_dates").map { date(it.asString) }, list("special_reward_dates").map { date(it.asJsonObject.str("date")!!) },
            list("special_reward_dates").map { it.asJsonObject.let { r -> SpecialRewardDate(date(r.str("date")!!), r.str("icon_url").orEmpty(), r.str("label").orEmpty()) } },
            str("highlight_icon_url").orEmpty(),
            CalendarDescription(str("leading_description").orEmpty(), str("trailing_description").orEmpty()),
        )
    }

    /**
     * code and both referral URLs are required; effective_registrations defaults to 0,
     * navigate_enable to false, and max_registered stays null when absent.
     */
    private fun JsonObject.referral() = CampaignReferral(
        str("code")!!, str("code_description").orEmpty(), str("copy_button_guide_text").orEmpty(), str("referral_message").orEmpty(),
        int("effective_registrations") ?: 0, int("max_registered"), bool("navigate_enable") ?: false,
        Referral(str("verification_url")!!, str("authorization_url")!!),
    )

    /**
     * A missing or unknown type gives UnknownCampaignComponent, so every JSON entry keeps its
     * place in the page. image and web need url. A roulette state matches ignoring case and falls
     * back to IDLE, including when state is absent.
     */
    private fun JsonObject.component(): CampaignComponent = when (str("type")) {
        "campaign_info" -> info()
        "notice" -> notice()
        "action" -> action()
        "blank" -> BlankComponent(int("height") ?: 0)
        "image" -> ImageComponent(str("url")!!, str("style").orEmpty().toSizeStyle())
        "web" -> WebComponent(str("url")!!, str("width").orEmpty(), str("height").orEmpty())
        "page_entry" -> PageEntryViewComponent(str("label").orEmpty(), str("title").orEmpty(), str("icon_url").orEmpty(), str("campaign_id"), str("deeplink"), str("destination"))
        "boxed_information_list" -> BoxedInformationListComponent(
            str("title").orEmpty(),
            list("items").map { it.asJsonObject.let { i -> BoxedInformationComponent(i.str("left_text").orEmpty(), i.str("image_url"), i.str("right_text").orEmpty(), i.str("right_denominator_text")) } },
        )
        "roulette" -> RouletteComponent(
            list("items").map { it.asJsonObject.let { i -> RouletteComponent.RouletteItem(i.str("title").orEmpty(), i.str("body").orEmpty()) } },
            RouletteComponent.State.values().firstOrNull { it.name.equals(str("state"), true) } ?: RouletteComponent.State.IDLE,
            int("result_index"), str("done_url"),
        )
        "scratch_lottery" -> ScratchLotteryComponent(
            str("result_text").orEmpty(), str("state").orEmpty().toScratchLotteryState(), bool("scratchable") ?: false, str("done_url").orEmpty(), str("unscratchable_url").orEmpty(),
        )
        else -> UnknownCampaignComponent
    }

    /**
     * Unlike components, unknown dialog types return null and are dropped by mapNotNull. A toast
     * without color gets "#000000".
     */
    private fun JsonObject.dialog(): DialogComponent? = when (str("type")) {
        "reward_message" -> rewardMessage()
        "toast" -> ToastComponent(str("text").orEmpty(), str("color") ?: "#000000")
        "pop_up" -> PopUpComponent(str("title").orEmpty(), str("label").orEmpty(), str("image_url").orEmpty(), str("button_text").orEmpty())
        else -> null
    }

    /**
     * Splits on "-" and parses the first three parts as year, month and day with no range check.
     * Fewer than three parts throws IndexOutOfBoundsException, a non-numeric part throws
     * NumberFormatException, and a part such as "03" reads as 3.
     */
    private fun date(text: String): CalendarDate = text.split("-").map { it.toInt() }.let { CalendarDate(it[0], it[1], it[2]) }

    /**
     * Turns a missing key and an explicit JSON null into null alike; a key that is present with
     * the wrong JSON type still makes the typed readers below throw.
     */
    private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
    private fun JsonObject.str(key: String): String? = value(key)?.asString
    /**
     * Throws when the value is text that is not a number.
     */
    private fun JsonObject.int(key: String): Int? = value(key)?.asInt
    private fun JsonObject.bool(key: String): Boolean? = value(key)?.asBoolean
    private fun JsonObject.obj(key: String): JsonObject? = value(key)?.asJsonObject
    /**
     * An absent array becomes a new empty JsonArray, so callers map over it without a null check.
     */
    private fun JsonObject.list(key: String): JsonArray = value(key)?.asJsonArray ?: JsonArray()
}
