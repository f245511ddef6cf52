package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.AppResources;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import common.WindowHost;

/**
 * Binding for bst_opt_in_marketing_campaign_view. errorView and noticeView are typed as the
 * ErrorView and CampaignNoticeView classes. The layout must declare those classes or subclasses
 * under these ids, or bind fails with a ClassCastException.
 */
public final class BstOptInMarketingCampaignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView campaignImageView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final CampaignNoticeView noticeView;

  @NonNull
  public final ProgressBar progressBar;

  private BstOptInMarketingCampaignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView campaignImageView, @NonNull ErrorView errorView,
      @NonNull TextView moveButton, @NonNull CampaignNoticeView noticeView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.campaignImageView = campaignImageView;
    this.errorView = errorView;
    this.moveButton = moveButton;
    this.noticeView = noticeView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstOptInMarketingCampaignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params while inflating. The root is then
   * added by hand when attachToParent is true, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static BstOptInMarketingCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bst_opt_in_marketing_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstOptInMarketingCampaignViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView campaignImageView = (ImageView) WindowHost.findChildViewById(AppResources.ViewIds.campaignImageView, rootView);
      if (campaignImageView == null) {
        id = AppResources.ViewIds.campaignImageView;
        break missingId;
      }

      // A view with this id but another type throws a ClassCastException here, before the null
      // check. The resource-name message below therefore covers only views that are absent.
      ErrorView errorView = (ErrorView) WindowHost.findChildViewById(AppResources.ViewIds.errorView, rootView);
      if (errorView == null) {
        id = AppResources.ViewIds.errorView;
        break missingId;
      }

      TextView moveButton = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.moveButton, rootView);
      if (moveButton == null) {
        id = AppResources.ViewIds.moveButton;
        break missingId;
      }

      CampaignNoticeView noticeView = (CampaignNoticeView) WindowHost.findChildViewById(AppResources.ViewIds.noticeView, rootView);
      if (noticeView == null) {
        id = AppResources.ViewIds.noticeView;
        break missingId;
      }

      ProgressBar progressBar = (ProgressBar) WindowHost.findChildViewById(AppResources.ViewIds.progressBar, rootView);
      if (progressBar == null) {
        id = AppResources.ViewIds.progressBar;
        break missingId;
      }

      // Every required child was found when this is reached. The root must be a ConstraintLayout,
      // or the cast throws a ClassCastException.
      return new BstOptInMarketingCampaignViewBinding((ConstraintLayout) rootView,
          campaignImageView, errorView, moveButton, noticeView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
