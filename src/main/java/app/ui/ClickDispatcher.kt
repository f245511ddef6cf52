/*
 * Routes view clicks to many unrelated screens and ad views through one View.OnClickListener type,
 * chosen by an integer id. Each branch casts the stored target to the type it expects. Most
 * branches then forward the clicked view to a static handler of that type. The rest dismiss a
 * dialog, invoke a stored function or listener, or dispatch a close event.
 */
package app.ui

import kotlin.jvm.functions.Function0 as ZeroArgFunction
import ad.render.OutStreamCompanionView
import ads.companion.UiElement
import mraid.MraidLayoutView
import mraid.OverlayHolder
import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader.BannerHouseLoader
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialViewer
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignInfoView
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.component.RewardButton
import com.zenvitec.booster.internal.library.ui.Toolbar
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthErrorFragment
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthFragment
import com.zenvitec.selberen.benefit.extauth.provider.SnackBarManager
import com.zenvitec.selberen.benefit.feed.benefithub.error.BenefitHubFullscreenErrorViewHelper
import com.zenvitec.selberen.benefit.feed.benefithub.header.DefaultBenefitHubHeaderAdapter
import com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder.BenefitHubFooterViewHolder
import com.zenvitec.selberen.benefit.nativead.presentation.NativeOverlayView
import com.zenvitec.selberen.benefit.nativead.presentation.OnOverlayClickListener
import com.zenvitec.selberen.benefit.presentation.feed.ad.DefaultCpsAdsAdapter
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedEntryView
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionView
import com.zenvitec.selberen.benefit.presentation.feed.error.RetryFeedErrorViewHolder
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet
import com.kakao.adfit.common.inappbrowser.widget.IABLayout

/**
 * The id is fixed at construction and has to match the target's type: a mismatch throws
 * ClassCastException on the first click, not when the listener is created.
 */
class ClickDispatcher(val target: Any?, val viewId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (viewId) {
            // Branches that pass v let the receiving handler see which view was clicked; the
            // others ignore it.
            0 -> { val layout = target as IABLayout; IABLayout.c(layout, v) }
            1 -> { val adapter = target as DefaultBenefitHubHeaderAdapter; DefaultBenefitHubHeaderAdapter.b(adapter, v) }
            // If the layout has no overlay at that moment, the click is ignored; otherwise the
            // overlay's owner is told the overlay was clicked.
            2 -> { val layoutView = target as MraidLayoutView; val overlay = layoutView.overlayView as OverlayHolder?; if (overlay != null) { overlay.owner.onOverlayClicked() } }
            3 -> { val loader = target as BannerHouseLoader; BannerHouseLoader.a(loader, v) }
            4 -> { val viewer = target as InterstitialViewer; viewer.dismiss() }
            5 -> { val activity = target as HomeActivity; HomeActivity.p(activity, v) }
            6 -> { val info = target as CampaignInfoView; CampaignInfoView.c(info, v) }
            7 -> { val referral = target as ReferralCampaignView; ReferralCampaignView.d(referral, v) }
            8 -> { val dialog = target as PopUpDialog; dialog.dismiss() }
            // Reports a click with the Empty action to the listener, not an action tied to a
            // particular view.
            9 -> { val actionListener = target as ComponentView.ActionListener; actionListener.onAction(ComponentView.Action.Empty) }
            // The target is a stored no-argument function, and its return value is discarded.
            10 -> { val iconAction = target as ZeroArgFunction<*>; iconAction.invoke() }
            // The login screen is shown only when the fragment's parent is an
            // ExternalAuthFragment; with any other parent, or none, the as? cast gives null and
            // the click does nothing.
            11 -> { val fragment = target as ExternalAuthErrorFragment; (fragment.parentFragment as? ExternalAuthFragment)?.showLogin() }
            12 -> { val manager = target as SnackBarManager; SnackBarManager.b(manager, v) }
            13 -> { val viewHelper = target as BenefitHubFullscreenErrorViewHelper; BenefitHubFullscreenErrorViewHelper.j(viewHelper, v) }
            14 -> { val viewHolder = target as BenefitHubFooterViewHolder; BenefitHubFooterViewHolder.b(viewHolder, v) }
            15 -> { val listener = target as OnOverlayClickListener; listener.onOverlayClick() }
            // Here the target is the clicked product, not a view or adapter, and the adapter's
            // static handler receives it together with the view.
            16 -> { val product = target as Product; DefaultCpsAdsAdapter.b(product, v) }
            17 -> { val feedEntryView = target as FeedEntryView; FeedEntryView.b(feedEntryView, v) }
            18 -> { val feedPromotionView = target as FeedPromotionView; FeedPromotionView.i(feedPromotionView, v) }
            19 -> { val viewHolder = target as RetryFeedErrorViewHolder; RetryFeedErrorViewHolder.b(viewHolder, v) }
            20 -> { val nativeAdView = target as NativeAdView; NativeAdView.d(nativeAdView, v) }
            // Id 21 is the last explicit branch; any other value, including negative ones, falls
            // through to the close handling below.
            21 -> { val sheet = target as ZenvitecBottomSheet; ZenvitecBottomSheet.p(sheet, v) }
            else -> { val companionView = target as OutStreamCompanionView; val event = UiElement.CLOSE; companionView.uiElementViewManager.dispatch(event) }
        }
    }
}
