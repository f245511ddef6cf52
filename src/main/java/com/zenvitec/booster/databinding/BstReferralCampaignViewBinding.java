/*
 * Holds typed references to every view of the referral campaign layout, so callers reach them
 * through fields rather than by repeated id lookups. Either inflate method builds the view tree
 * and passes its root to bind. bind looks up thirteen required children by id in a fixed order and
 * reuses the root itself as scrollView. If a child is not found, bind stops there and throws a
 * NullPointerException naming that id; otherwise it hands all views to the private constructor,
 * which stores them in final fields. getRoot returns the top ScrollView, which is the same object
 * as scrollView.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignInfoView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.feature.component.BoxedInformationListView;
import com.zenvitec.booster.internal.library.ui.Button;

import androidx.viewbinding.ViewBindings;

public final class BstReferralCampaignViewBinding implements ViewBinding {
  /**
   * The same object as scrollView, since bind passes the cast rootView to both parameters; it is
   * kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final LinearLayout campaignDetailLayout;

  @NonNull
  public final CampaignInfoView campaignInfoView;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView copyMessageDescriptionTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView inputReferralCodeGuideTextView;

  @NonNull
  public final TextView navigateGuideMessageTextView;

  @NonNull
  public final CardView navigateLayout;

  @NonNull
  public final TextView navigateText;

  @NonNull
  public final CampaignNoticeView noticeView;

  @NonNull
  public final BoxedInformationListView referralBoxedInformationView;

  @NonNull
  public final CardView referralCodeView;

  /**
   * Never looked up by id, because bind assigns the root view itself here, so this field can never
   * be the one reported as missing.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button shareButton;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a view.
   */
  private BstReferralCampaignViewBinding(@NonNull ScrollView root,
      @NonNull LinearLayout campaignDetailLayout, @NonNull CampaignInfoView campaignInfoView,
      @NonNull TextView codeTextView, @NonNull TextView copyMessageDescriptionTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView inputReferralCodeGuideTextView,
      @NonNull TextView navigateGuideMessageTextView, @NonNull CardView navigateLayout,
      @NonNull TextView navigateText, @NonNull CampaignNoticeView noticeView,
      @NonNull BoxedInformationListView referralBoxedInformationView,
      @NonNull CardView referralCodeView, @NonNull ScrollView scrollView,
      @NonNull Button shareButton) {
    this.root = root;
    this.campaignDetailLayout = campaignDetailLayout;
    this.campaignInfoView = campaignInfoView;
    this.codeTextView = codeTextView;
    this.copyMessageDescriptionTextView = copyMessageDescriptionTextView;
    this.descriptionTextView = descriptionTextView;
    this.inputReferralCodeGuideTextView = inputReferralCodeGuideTextView;
    this.navigateGuideMessageTextView = navigateGuideMessageTextView;
    this.navigateLayout = navigateLayout;
    this.navigateText = navigateText;
    this.noticeView = noticeView;
    this.referralBoxedInformationView = referralBoxedInformationView;
    this.referralCodeView = referralCodeView;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
  }

  /**
   * Declared with the ScrollView type rather than View, so callers can use scroll methods without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_ attributes and leaves the view
   * detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BstReferralCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstReferralCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent still supplies layout params, and the
    // returned view stays the layout root that bind casts; attaching here would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.bst_referral_campaign_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstReferralCampaignViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and only a complete set of
    // views reaches the return inside it. Lookups run in declaration order and stop at the first
    // miss, so if several views are absent only the first is reported.
    missingId: {
      id = R.id.campaignDetailLayout;
      // findChildViewById returns null when no view with this id is found, and null is the only
      // failure the checks here detect.
      LinearLayout campaignDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailLayout == null) {
        break missingId;
      }

      id = R.id.campaignInfoView;
      CampaignInfoView campaignInfoView = ViewBindings.findChildViewById(rootView, id);
      if (campaignInfoView == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.copyMessageDescriptionTextView;
      TextView copyMessageDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyMessageDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.inputReferralCodeGuideTextView;
      TextView inputReferralCodeGuideTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputReferralCodeGuideTextView == null) {
        break missingId;
      }

      id = R.id.navigateGuideMessageTextView;
      TextView navigateGuideMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigateGuideMessageTextView == null) {
        break missingId;
      }

      id = R.id.navigateLayout;
      CardView navigateLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigateLayout == null) {
        break missingId;
      }

      id = R.id.navigateText;
      TextView navigateText = ViewBindings.findChildViewById(rootView, id);
      if (navigateText == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.referralBoxedInformationView;
      BoxedInformationListView referralBoxedInformationView = ViewBindings.findChildViewById(rootView, id);
      if (referralBoxedInformationView == null) {
        break missingId;
      }

      id = R.id.referralCodeView;
      CardView referralCodeView = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeView == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a ScrollView throws ClassCastException
      // here, after the first twelve lookups succeed and before shareButton is looked up.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.shareButton;
      // Declared as the app's own Button class, so the view with this id must be of that type, or
      // the assignment from the generic lookup throws ClassCastException.
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field.
      return new BstReferralCampaignViewBinding((ScrollView) rootView, campaignDetailLayout,
          campaignInfoView, codeTextView, copyMessageDescriptionTextView, descriptionTextView,
          inputReferralCodeGuideTextView, navigateGuideMessageTextView, navigateLayout,
          navigateText, noticeView, referralBoxedInformationView, referralCodeView, scrollView,
          shareButton);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing shareButton
    // yields a message ending in id/shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so inflate and bind never return a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
