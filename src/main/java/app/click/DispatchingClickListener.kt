/*
 * Routes clicks from many unrelated views through one listener type. Each instance stores a case
 * number, a receiver and a payload when it is built. onClick casts the two objects to the types
 * that case expects and passes them, with the clicked view, to that case's handler. Most cases
 * forward to a static method on a view or adapter class, while cases 19 and 20 and the fallback
 * branch run companion-ad and ad-mute logic inline. If the case number and the object types do not
 * match, nothing fails until the click, when the cast throws a ClassCastException.
 */
package app.click

import ad.render.AdMuteView
import ad.render.BaseNativeAdRenderer as AdRenderer
import ad.render.OutStreamCompanionView as BaseNativeAdRenderer
import android.app.Activity
import android.content.Context
import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader.InterstitialHouseLoader
import com.zenvitec.booster.internal.feature.banner.presentation.BannerListAdapter
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ImageBannerAdapter
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.feature.component.TransparentButton
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListAdapter
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageListAdapter
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointAdapter
import com.zenvitec.booster.internal.library.ui.Toolbar
import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.extauth.provider.SelbeRenBenefitExternalAuthProvider as ExternalAuthProvider
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthLoginSingleFragment
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.filter.BenefitHubFilterItem
import com.zenvitec.selberen.benefit.feed.benefithub.filter.BenefitHubFilterViewHolder
import com.zenvitec.selberen.benefit.feed.benefithub.luckybox.LuckyBoxActivity
import com.zenvitec.selberen.benefit.presentation.feed.navigation.NativeToFeedLayout
import com.zenvitec.selberen.benefit.presentation.interstitial.dialog.InterstitialAdDialog
import com.zenvitec.selberen.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.internal.provider.AdMuteFeedback
import app.replay.AdBase as AdEventFactory
import app.common.CommonUtils2
import ads.companion.BaseAdFrameLayout
import ads.companion.CloseEvent as CompanionAdDismiss
import ads.companion.CompanionRenderRequest as CompanionAdShown

/**
 * Click listener shared by several views; [caseIndex] selects the handler that gets
 * [receiver] and [payload] together with the clicked view.
 */
class DispatchingClickListener(
    val caseIndex: Int,
    val receiver: Any,
    val payload: Any,
) : View.OnClickListener {
    /**
     * Every branch casts with as, so a receiver or payload of the wrong type throws on the click,
     * not when the listener is built; the clicked view v goes unchanged to each handler that takes
     * it.
     */
    override fun onClick(v: View) {
        when (caseIndex) {
            // Case 0 ignores v and hands the view model only the filter item's index, not the item
            // itself.
            0 -> (receiver as BenefitHubFragmentViewModel).onFilterClicked(
                (payload as BenefitHubFilterItem).index,
            )
            1 -> InterstitialHouseLoader.a(receiver as Activity, payload as InterstitialHouseLoader, v)
            // Cases 2 and 9 take the view holder as receiver and the adapter as payload, the
            // reverse of cases 6, 10 and 11, so swapping the two objects when building the
            // listener makes the cast fail.
            2 -> BannerListAdapter.c(
                receiver as BannerListAdapter.BannerViewHolder, payload as BannerListAdapter, v,
            )
            3 -> AttendanceV2CampaignView.c(
                receiver as AttendanceV2CampaignView, payload as SharingButtonComponent, v,
            )
            // Case 4 needs a String payload, which it wraps in a FetchUrl action for the listener;
            // v is not used.
            4 -> (receiver as ComponentView.ActionListener).onAction(
                ComponentView.Action.FetchUrl(payload as String),
            )
            5 -> ReferralCampaignView.c(
                receiver as ReferralCampaignView, payload as CampaignReferral, v,
            )
            6 -> ImageBannerAdapter.b(
                receiver as ImageBannerAdapter, payload as ImageBannerAdapter.ImageBannerViewHolder, v,
            )
            7 -> PageEntryView.c(
                receiver as PageEntryView, payload as CampaignComponent, v,
            )
            // Case 8 takes the same CampaignComponent payload as case 7 but expects an action
            // listener as receiver, not a PageEntryView.
            8 -> TransparentButton.b(
                receiver as ComponentView.ActionListener, payload as CampaignComponent, v,
            )
            9 -> GifticonListAdapter.b(
                receiver as GifticonListAdapter.GifticonViewHolder, payload as GifticonListAdapter, v,
            )
            10 -> InAppMessageListAdapter.b(
                receiver as InAppMessageListAdapter, payload as InAppMessageListAdapter.InAppMessageViewHolder, v,
            )
            11 -> ListEntryPointAdapter.b(
                receiver as ListEntryPointAdapter, payload as ListEntryPointAdapter.CampaignViewHolder, v,
            )
            12 -> Toolbar.d(
                receiver as Toolbar, payload as SharingComponent, v,
            )
            13 -> ExternalAuthLoginSingleFragment.z(
                receiver as ExternalAuthLoginSingleFragment, payload as ExternalAuthProvider, v,
            )
            14 -> LuckyBoxActivity.C(
                receiver as LuckyBoxActivity, payload as LuckyBoxDetail, v,
            )
            // Case 15 casts its payload to Context, so any Context subtype, such as an Activity,
            // passes the cast.
            15 -> NativeToFeedLayout.b(
                receiver as NativeToFeedLayout, payload as Context, v,
            )
            16 -> InterstitialAdDialog.p(
                receiver as InterstitialAdDialog, payload as Product, v,
            )
            17 -> InterstitialAdBottomSheet.q(
                receiver as InterstitialAdBottomSheet, payload as Product, v,
            )
            // Cases 17 and 18 both go to InterstitialAdBottomSheet, but case 18 takes a plain View
            // receiver and a String payload instead of the sheet and a Product.
            18 -> InterstitialAdBottomSheet.p(
                receiver as View, payload as String, v,
            )
            // Case 19 ignores the payload and sends CompanionAdDismiss, the local alias of
            // CloseEvent, to the receiver's ui element manager.
            19 -> {
                val adView = receiver as BaseAdFrameLayout
                adView.uiElementViewManager.dispatch(CompanionAdDismiss())
            }
            // Here BaseNativeAdRenderer is the import alias for OutStreamCompanionView, not the
            // renderer type with that simple name; that type is imported here as AdRenderer.
            20 -> {
                val resolvedCompanion = receiver as ResolvedCompanion
                val renderer = payload as BaseNativeAdRenderer
                val resourceUrl = resolvedCompanion.d()
                // If d() returns null, the click is dropped: there is no click handling and no
                // event.
                if (resourceUrl != null) {
                    val clickHandler = renderer.clickHandler
                    // CompanionAdShown, the alias of CompanionRenderRequest, is sent only when a
                    // click handler is set and returns true, so a click that is not handled sends
                    // nothing.
                    if (clickHandler != null && clickHandler.handleClick(renderer.context, resourceUrl)) {
                        renderer.uiElementViewManager.dispatch(CompanionAdShown(resolvedCompanion))
                    }
                }
            }
            else -> {
                // Every other caseIndex lands here, including negative values and values above 20,
                // and it must carry an AdMuteView and an AdMuteFeedback.
                val muteView = receiver as AdMuteView
                val muteFeedback = payload as AdMuteFeedback
                // The view switches to the block-title state before the listener check, so the
                // state changes even when no listener is set.
                muteView.setVisibilityState(AdMuteView.TYPE_BLOCK_TITLE)
                val listener = muteView.adMuteListener
                if (listener != null) {
                    val code = muteFeedback.code
                    // The listener's target is cast to AdRenderer, the alias of
                    // BaseNativeAdRenderer from ad.render.
                    val renderer = listener.target as AdRenderer
                    // A null or blank mute tracking URL skips both the fetch and the event.
                    // Otherwise the literal text ${ADMUTE_REASON} (the backslash only stops Kotlin
                    // templating) is replaced, matching case, with the feedback code, so
                    // mute?r=${ADMUTE_REASON} with code 3 becomes mute?r=3.
                    renderer.muteTrackingUrl?.takeIf { it.isNotBlank() }?.let { raw ->
                        CommonUtils2.fetchUri(raw.replace("\${ADMUTE_REASON}", code, false))
                        // The event goes out only after the fetch call, and only if the renderer
                        // has an event listener.
                        renderer.adEventListener?.onAdEvent(AdEventFactory.create(renderer, 2))
                    }
                }
            }
        }
    }
}
