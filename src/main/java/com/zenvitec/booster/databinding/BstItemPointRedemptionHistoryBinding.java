package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.booster.AppResources;

import common.WindowHost;

/**
 * Binding for bst_item_point_redemption_history, with six required children under a
 * ConstraintLayout root. A built instance holds no null field.
 */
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
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout params and never attaches. The root is added here
   * when attachToParent is true, and with a null parent addView throws a NullPointerException.
   */
  @NonNull
  public static BstItemPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bst_item_point_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstItemPointRedemptionHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Views are checked in declaration order, from dateTextView to titleTextView. When several are
    // absent, only the first one in that order is named in the exception message.
    missingId: {
      TextView dateTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.dateTextView, rootView);
      if (dateTextView == null) {
        id = AppResources.ViewIds.dateTextView;
        break missingId;
      }

      TextView descriptionTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.descriptionTextView, rootView);
      if (descriptionTextView == null) {
        id = AppResources.ViewIds.descriptionTextView;
        break missingId;
      }

      // This lookup is not cast, so any view type with this id is accepted as the divider.
      View dividerView = WindowHost.findChildViewById(AppResources.ViewIds.dividerView, rootView);
      if (dividerView == null) {
        id = AppResources.ViewIds.dividerView;
        break missingId;
      }

      TextView pointAmountTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.pointAmountTextView, rootView);
      if (pointAmountTextView == null) {
        id = AppResources.ViewIds.pointAmountTextView;
        break missingId;
      }

      TextView pointUnitTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.pointUnitTextView, rootView);
      if (pointUnitTextView == null) {
        id = AppResources.ViewIds.pointUnitTextView;
        break missingId;
      }

      TextView titleTextView = (TextView) WindowHost.findChildViewById(AppResources.ViewIds.titleTextView, rootView);
      if (titleTextView == null) {
        id = AppResources.ViewIds.titleTextView;
        break missingId;
      }

      // Reached only with all six children found. The root must be a ConstraintLayout, or the cast
      // throws a ClassCastException.
      return new BstItemPointRedemptionHistoryBinding((ConstraintLayout) rootView, dateTextView,
          descriptionTextView, dividerView, pointAmountTextView, pointUnitTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
