package com.zenvitec.booster.internal.feature.campaign.domain.model

data class CampaignInfo(val firstTitle: String, val secondTitle: String, val guideMessage: String) : CampaignComponent

data class Notice(val item: List<String>) : CampaignComponent

/** The participate button: its text and state text, whether it shows and can be pressed, and the URL it posts to. */
data class CampaignAction(
    val text: String,
    val statusMessage: String,
    val enable: Boolean,
    val visibility: Boolean,
    val actionUrl: String,
) : CampaignComponent

data class CampaignRewardMessage(val title: String, val description: String, val buttonText: String) : DialogComponent

data class ToastComponent(val text: String, val color: String) : DialogComponent

data class BlankComponent(val height: Int) : CampaignComponent

object UnknownCampaignComponent : CampaignComponent

data class PageEntryViewComponent(
    val label: String,
    val title: String,
    val iconUrl: String,
    val campaignId: String?,
    val deepLink: String?,
    val destination: String?,
) : CampaignComponent

data class BoxedInformationComponent(
    val leftText: String,
    val imageUrl: String?,
    val rightText: String,
    val rightDenominatorText: String?,
) : CampaignComponent

data class BoxedInformationListComponent(val title: String, val items: List<BoxedInformationComponent>) : CampaignComponent

data class RouletteComponent(
    val items: List<RouletteItem>,
    val state: State,
    val resultIndex: Int?,
    val doneUrl: String?,
) : CampaignComponent {
    data class RouletteItem(val title: String, val body: String)

    enum class State { IDLE, RUNNING, DONE }
}

/** A page of components in order, with the dialogs to show over it. */
data class ModularPageComponent(val components: List<CampaignComponent>, val dialogs: List<DialogComponent>) : CampaignComponent
