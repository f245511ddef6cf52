/*
 * Binds an opt-in marketing campaign view, rooted at a ConstraintLayout, to a campaign image, an
 * ErrorView, a TextView held as moveButton, a CampaignNoticeView and a ProgressBar. Two of these
 * are the app's own view classes, so the layout must place exactly those types at those ids for
 * the casts in bind to hold. Both inflate overloads delegate to bind, which either returns all
 * five children or throws for the first one missing.
 */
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

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstOptInMarketingCampaignViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView campaignImageView;

  @NonNull
  public final ErrorView errorView;

  /**
   * Typed as TextView, so any TextView subclass placed at this id satisfies the cast in bind.
   */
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
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstOptInMarketingCampaignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and that requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bst_opt_in_marketing_campaign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstOptInMarketingCampaignViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Example: if noticeView is absent but the first three children exist, id becomes
    // R.id.noticeView and progressBar is never looked up.
    missingId: {
      ImageView campaignImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.campaignImageView);
      if (campaignImageView == null) {
        id = R.id.campaignImageView;
        break missingId;
      }

      // A view of another type at this id throws ClassCastException here, which differs from the
      // NullPointerException thrown for an absent id.
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        id = R.id.errorView;
        break missingId;
      }

      TextView moveButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.moveButton);
      if (moveButton == null) {
        id = R.id.moveButton;
        break missingId;
      }

      CampaignNoticeView noticeView = (CampaignNoticeView) ViewBindings.findChildViewById(rootView, R.id.noticeView);
      if (noticeView == null) {
        id = R.id.noticeView;
        break missingId;
      }

      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      return new BstOptInMarketingCampaignViewBinding((ConstraintLayout) rootView,
          campaignImageView, errorView, moveButton, noticeView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
