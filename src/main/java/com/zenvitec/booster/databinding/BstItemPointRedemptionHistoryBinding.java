/*
 * Binds a point redemption history row, rooted at a ConstraintLayout, to five text views and a
 * divider. bind is the only way to get a binding: both inflate overloads call it. It returns only
 * after finding all six children, and otherwise throws with the id of the first one missing.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.R;

import androidx.viewbinding.ViewBindings;

public final class BstItemPointRedemptionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView pointAmountTextView;

  @NonNull
  public final TextView pointUnitTextView;

  @NonNull
  public final TextView titleTextView;

  private BstItemPointRedemptionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView descriptionTextView,
      @NonNull View dividerView, @NonNull TextView pointAmountTextView,
      @NonNull TextView pointUnitTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.dividerView = dividerView;
    this.pointAmountTextView = pointAmountTextView;
    this.pointUnitTextView = pointUnitTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstItemPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstItemPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches afterwards and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.bst_item_point_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemPointRedemptionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The order of the lookups decides which id is reported. With both pointAmountTextView and
    // titleTextView missing, the pointAmountTextView check breaks first, so the message names
    // pointAmountTextView.
    missingId: {
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateTextView);
      if (dateTextView == null) {
        id = R.id.dateTextView;
        break missingId;
      }

      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
      if (descriptionTextView == null) {
        id = R.id.descriptionTextView;
        break missingId;
      }

      // Untyped lookup: any view at this id passes, while the typed lookups around it throw
      // ClassCastException on a type mismatch.
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.dividerView);
      if (dividerView == null) {
        id = R.id.dividerView;
        break missingId;
      }

      TextView pointAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pointAmountTextView);
      if (pointAmountTextView == null) {
        id = R.id.pointAmountTextView;
        break missingId;
      }

      TextView pointUnitTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pointUnitTextView);
      if (pointUnitTextView == null) {
        id = R.id.pointUnitTextView;
        break missingId;
      }

      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new BstItemPointRedemptionHistoryBinding((ConstraintLayout) rootView, dateTextView,
          descriptionTextView, dividerView, pointAmountTextView, pointUnitTextView, titleTextView);
    }
    // getResourceName returns the package:type/entry form, so a missing titleTextView yields a
    // message ending in :id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
