/*
 * Binds a campaign list item, rooted at a ConstraintLayout, to two text views and two image views.
 * Either inflate overload hands the new root to bind. bind resolves each child by id below the
 * root and then either returns a binding holding all four or throws on the first one it cannot
 * find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstItemCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView campaignLabelTextView;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView tabButtonImageView;

  private BstItemCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView campaignLabelTextView, @NonNull TextView campaignNameTextView,
      @NonNull ImageView iconImageView, @NonNull ImageView tabButtonImageView) {
    this.rootView = rootView;
    this.campaignLabelTextView = campaignLabelTextView;
    this.campaignNameTextView = campaignNameTextView;
    this.iconImageView = iconImageView;
    this.tabButtonImageView = tabButtonImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the parent only supplies layout params; addView
    // then attaches, and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bst_item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemCampaignBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Example: if campaignNameTextView is absent, id becomes R.id.campaignNameTextView and the
    // break skips the last two lookups. The code after the block then turns that id into a
    // package:id/campaignNameTextView name for the exception message.
    missingId: {
      TextView campaignLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.campaignLabelTextView);
      if (campaignLabelTextView == null) {
        id = R.id.campaignLabelTextView;
        break missingId;
      }

      TextView campaignNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.campaignNameTextView);
      if (campaignNameTextView == null) {
        id = R.id.campaignNameTextView;
        break missingId;
      }

      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }

      ImageView tabButtonImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tabButtonImageView);
      if (tabButtonImageView == null) {
        id = R.id.tabButtonImageView;
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root has another type, even
      // when all four children were found.
      return new BstItemCampaignBinding((ConstraintLayout) rootView, campaignLabelTextView,
          campaignNameTextView, iconImageView, tabButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
