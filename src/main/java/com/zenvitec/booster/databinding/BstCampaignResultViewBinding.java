/*
 * Binds the campaign result layout, a ConstraintLayout root, to its body text, image, label, name,
 * error view, notice view and progress bar. Both inflate methods end in bind, which resolves the
 * seven children in a fixed order. It either returns a binding holding all of them or throws,
 * naming the missing id. ErrorView and CampaignNoticeView are custom view classes from the app's
 * internal packages, so the layout must declare those classes under those ids.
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

import com.zenvitec.booster.R;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignNoticeView;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.viewbinding.ViewBindings;

public final class BstCampaignResultViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView campaignImageView;

  @NonNull
  public final TextView campaignLabel;

  @NonNull
  public final TextView campaignName;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CampaignNoticeView noticeView;

  @NonNull
  public final ProgressBar progressBar;

  private BstCampaignResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText, @NonNull ImageView campaignImageView,
      @NonNull TextView campaignLabel, @NonNull TextView campaignName,
      @NonNull ErrorView errorView, @NonNull CampaignNoticeView noticeView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.campaignImageView = campaignImageView;
    this.campaignLabel = campaignLabel;
    this.campaignName = campaignName;
    this.errorView = errorView;
    this.noticeView = noticeView;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstCampaignResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the explicit addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bst_campaign_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BstCampaignResultViewBinding bind(@NonNull View view) {
    int id;
    // Checks run in the order bodyText, campaignImageView, campaignLabel, campaignName, errorView,
    // noticeView, progressBar. id tracks the current one, so if both errorView and progressBar are
    // absent, the message names errorView.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.campaignImageView;
      ImageView campaignImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (campaignImageView == null) {
        break missingId;
      }

      id = R.id.campaignLabel;
      TextView campaignLabel = (TextView) ViewBindings.findChildViewById(view, id);
      if (campaignLabel == null) {
        break missingId;
      }

      id = R.id.campaignName;
      TextView campaignName = (TextView) ViewBindings.findChildViewById(view, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.errorView;
      // A child found under this id but of another class fails here with ClassCastException rather
      // than with the missing-view error.
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      CampaignNoticeView noticeView = (CampaignNoticeView) ViewBindings.findChildViewById(view, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type surfaces as
      // ClassCastException at this point.
      return new BstCampaignResultViewBinding((ConstraintLayout) view, bodyText, campaignImageView,
          campaignLabel, campaignName, errorView, noticeView, progressBar);
    }
    // Reached only through a break; getResourceName turns the stored id into a name of the form
    // package:id/entry for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
