/*
 * Binds the base-reward dialog layout to typed references for its card, icon area, icon text and
 * title. inflate inflates the layout, optionally attaches it, then calls bind, which looks up four
 * children by ID and stores them through the constructor. root, the rootView field and both
 * accessors all refer to the same ConstraintLayout.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.zenvitec_feed_fragment_benefit_hub_base_reward_dialog. Every public
 * field is final and non-null once bind returns.
 */
public final class ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView baseRewardDialogCardView;

  @NonNull
  public final ConstraintLayout baseRewardDialogIconLayout;

  @NonNull
  public final TextView baseRewardDialogIconText;

  @NonNull
  public final TextView baseRewardDialogTitle;

  /**
   * Same object as root, taken from the cast in bind rather than found by ID, so the layout needs
   * no ID for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only stores the values; bind passes the root twice, as root and as rootView.
   */
  private ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding(@NonNull ConstraintLayout root,
      @NonNull CardView baseRewardDialogCardView,
      @NonNull ConstraintLayout baseRewardDialogIconLayout,
      @NonNull TextView baseRewardDialogIconText, @NonNull TextView baseRewardDialogTitle,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.baseRewardDialogCardView = baseRewardDialogCardView;
    this.baseRewardDialogIconLayout = baseRewardDialogIconLayout;
    this.baseRewardDialogIconText = baseRewardDialogIconText;
    this.baseRewardDialogTitle = baseRewardDialogTitle;
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the layout's own root, which
    // bind must receive; parent still shapes the root's layout params, and attachToParent requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_base_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out here with id holding its ID; with both the icon layout and the
    // title absent, the icon layout is reported because it is checked first.
    missingId: {
      id = R.id.baseRewardDialogCardView;
      CardView baseRewardDialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (baseRewardDialogCardView == null) {
        break missingId;
      }

      id = R.id.baseRewardDialogIconLayout;
      ConstraintLayout baseRewardDialogIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseRewardDialogIconLayout == null) {
        break missingId;
      }

      id = R.id.baseRewardDialogIconText;
      TextView baseRewardDialogIconText = ViewBindings.findChildViewById(rootView, id);
      if (baseRewardDialogIconText == null) {
        break missingId;
      }

      id = R.id.baseRewardDialogTitle;
      TextView baseRewardDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseRewardDialogTitle == null) {
        break missingId;
      }

      // No lookup for rootView: the root is cast, and a root that isn't a ConstraintLayout throws
      // ClassCastException here, after the four lookups succeed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding((ConstraintLayout) rootView,
          baseRewardDialogCardView, baseRewardDialogIconLayout, baseRewardDialogIconText,
          baseRewardDialogTitle, rootView_);
    }
    // getResourceName gives the package:type/entry form, so a missing title yields a message
    // ending in id/baseRewardDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
