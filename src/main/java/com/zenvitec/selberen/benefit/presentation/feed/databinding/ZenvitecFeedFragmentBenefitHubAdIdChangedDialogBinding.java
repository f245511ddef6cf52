/*
 * Binds the ad-ID-changed dialog layout to typed references for its close and confirm controls,
 * message, title and an inner rootView container. inflate inflates the layout, optionally attaches
 * it by hand, then calls bind, which looks up five children by ID and hands them to the
 * constructor. Here the rootView field is a looked-up child, not the root cast.
 */
package com.zenvitec.selberen.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.selberen.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.ZenvitecShrinkLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.zenvitec_feed_fragment_benefit_hub_ad_id_changed_dialog. Every public
 * field is final and non-null once bind returns.
 */
public final class ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ZenvitecShrinkLayout confirmButton;

  @NonNull
  public final TextView message;

  /**
   * Found by R.id.rootView under the root rather than being the root itself; use getRoot or
   * getRootLayout for the top-level view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Takes both the top-level root and the inner rootView; both are ConstraintLayout, so swapping
   * them would still compile.
   */
  private ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeButton, @NonNull ZenvitecShrinkLayout confirmButton,
      @NonNull TextView message, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.rootView = rootView;
    this.title = title;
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
  public static ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachment is done below so bind gets the inflated
    // root; attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_ad_id_changed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ZenvitecShrinkLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore is there because the parameter rootView, the dialog's root,
      // already has that name; the search runs under that parameter.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException only after all five lookups pass.
      return new ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding((ConstraintLayout) rootView,
          closeButton, confirmButton, message, rootView_, title);
    }
    // id still holds the ID of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
